/*
 * Shows the signed-in user's issued and reserved library books in two cover-flow carousels, with a
 * search box and a history button. onCreate builds the views, starts a spinner and requests issued
 * books. That listener then requests reserved books on success or error, so the two loads always
 * run in that order. Each non-empty response is parsed with Gson into LibrarySearchBook, and a
 * parallel list of placeholder drawable ids is filled to the same length. A ViewPager2 is then
 * given a FragmentStateAdapter that pairs drawable and book by index, while CoverFlowTransformer
 * scales, shifts, fades and tilts each page by its offset from the centre.
 */
package com.rennonor.SchoolDiary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.async.LibraryTask;
import com.rennonor.SchoolDiary.fragments.LibraryIssuedReservedFragment;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.LibrarySearchBook;
import com.rennonor.SchoolDiary.util.FontUtils;
import com.rennonor.SchoolDiary.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class LibraryActivity extends BaseActivity {

    private Context context;
    private Toolbar toolbar;
    private ViewPager2 issueViewPager, reserveViewPager;
    private ReservePagerAdapter reservePagerAdapter;
    private Button btnHistory;
    private android.widget.Button btnSearch;
    private EditText search_books;
    /**
     * One drawable id per issued book; the adapter takes its page count from this list, so it must
     * never be longer than issuedBookList or createFragment would index past the book list.
     */
    private List<Integer> issuedList = new ArrayList<>();
    private List<Integer> reservedList = new ArrayList<>();

    private ProgressView progressView;
    /**
     * Replaced wholesale by the parsed response list, not appended to.
     */
    private List<LibrarySearchBook.Items> issuedBookList = new ArrayList<>();
    private List<LibrarySearchBook.Items> reservedBookList = new ArrayList<>();
    private TextView txtNoIssuedBook, txtNoReservedBook;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.library_activity);
        context = LibraryActivity.this;

        init();

        // The spinner covers only the issued-books request; it is stopped in issuedBooksListener
        // on a non-null success or on error, never by the reserved request.
        progressView.start();
        progressView.setVisibility(View.VISIBLE);

        // loggedInUserId comes from BaseActivity; the reserved-books request is started only from
        // this task's listener, never from here.
        LibraryTask.GetIssuedBooksTask getIssuedBooksTask = new LibraryTask.GetIssuedBooksTask(issuedBooksListener, loggedInUserId);
        getIssuedBooksTask.execute();
    }

    private void init() {

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(context.getResources().getString(R.string.my_readings));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back);

        search_books = findViewById(R.id.search_books);
        btnSearch = findViewById(R.id.btnSearch);
        btnHistory = findViewById(R.id.btnHistory);
        progressView = findViewById(R.id.progressView);
        txtNoIssuedBook = findViewById(R.id.txtNoIssuedBook);
        txtNoReservedBook = findViewById(R.id.txtNoReservedBook);
        FontUtils.setFont(context, txtNoIssuedBook, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, txtNoReservedBook, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box does nothing; otherwise the text goes to SearchBookActivity under
                // "search_word" and this activity finishes, so Back from the results skips this
                // screen.
                if (!TextUtils.isEmpty(search_books.getText().toString())) {
                    Logger.logger("SearchTextOnClick = " + search_books.getText().toString());
                    Intent intent = new Intent(context, SearchBookActivity.class);
                    intent.putExtra("search_word", search_books.getText().toString());
                    startActivity(intent);
                    finish();

                }
            }
        });

        btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BookHistoryActivity.class);
                // History is opened without finishing, so Back returns to this screen.
                startActivity(intent);

            }
        });

    }

    CustomListener.StringListener issuedBooksListener = new CustomListener.StringListener() {
        @Override
        public void onSuccess(String response, long newLoggedInUserId) {

            // Started before the response is checked and using the user id handed back by the
            // callback, so reserved books load even when the issued response is null.
            LibraryTask.GetReservedBooksTask getReservedBooksTask = new LibraryTask.GetReservedBooksTask(reservedBooksListener, newLoggedInUserId);
            getReservedBooksTask.execute();

            if (response != null) {
                progressView.stop();
                progressView.setVisibility(View.GONE);
                LibrarySearchBook librarySearchBook = new Gson().fromJson(response, LibrarySearchBook.class);
                // An empty list shows the no-issued label and leaves the issue pager without an
                // adapter.
                if (librarySearchBook.getItemses().size() > 0) {
                    Logger.logger("issuedBookList =" + new Gson().toJson(librarySearchBook.getItemses()));
                    issuedBookList = librarySearchBook.getItemses();
                    Logger.logger("issuedBookListSize =" + issuedBookList.size());
                    // One gray placeholder per book, e.g. 3 books give [gray, gray, gray] and an
                    // adapter count of 3.
                    for (int i = 0; i < issuedBookList.size(); i++) {
                        issuedList.add(R.drawable.gray);
                    }
                    issuedBookFunction();

                } else {
                    txtNoIssuedBook.setVisibility(View.VISIBLE);
                }

            }
        }

        @Override
        public void onError(final String result) {
            progressView.stop();
            progressView.setVisibility(View.GONE);
            // On failure the spinner is stopped and reserved books are still requested, here with
            // the activity's own loggedInUserId; the issued pager stays empty and no empty-state
            // label is shown.
            LibraryTask.GetReservedBooksTask getReservedBooksTask = new LibraryTask.GetReservedBooksTask(reservedBooksListener, loggedInUserId);
            getReservedBooksTask.execute();

        }

        @Override
        public void onUnauthorized() {

        }
    };
    /**
     * Same parsing as the issued listener, but it has no spinner to stop, and both errors and
     * unauthorized replies are ignored.
     */
    CustomListener.StringListener reservedBooksListener = new CustomListener.StringListener() {
        @Override
        public void onSuccess(String response, long newLoggedInUserId) {
            if (response != null) {
                LibrarySearchBook librarySearchBook = new Gson().fromJson(response, LibrarySearchBook.class);
                if (librarySearchBook.getItemses().size() > 0) {
                    reservedBookList = librarySearchBook.getItemses();
                    Logger.logger("reservedBookListSize = " + reservedBookList.size());
                    for (int i = 0; i < reservedBookList.size(); i++) {
                        reservedList.add(R.drawable.gray);
                    }
                    reservedBookFunction();

                } else {
                    txtNoReservedBook.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onError(String result) {
        }

        @Override
        public void onUnauthorized() {

        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home is the back arrow set up in init; any other item is still reported as handled.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return true;
    }

    private void issuedBookFunction() {
        issueViewPager = findViewById(R.id.issue_viewpager);

        IssuePagerAdapter adapter = new IssuePagerAdapter(this);
        // Setting the offscreen limit to the page count keeps every page attached; this is only
        // called when at least one book exists, so the limit is never 0, which ViewPager2 rejects.
        issueViewPager.setOffscreenPageLimit(adapter.getItemCount());
        issueViewPager.setAdapter(adapter);
        // CompositePageTransformer applies its transformers in the order added, so the margin is
        // set before the cover-flow scaling runs.
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(getResources().getDimensionPixelSize(R.dimen.overlap_pager_margin)));
        transformer.addTransformer(new CoverFlowTransformer());
        issueViewPager.setPageTransformer(transformer);
        // Posted so it runs after the pager has laid out its children; the null check covers the
        // case where there is still no child.
        issueViewPager.post(new Runnable() {
            @Override
            public void run() {
                View child = issueViewPager.getChildAt(0);
                if (child != null) {
                    ViewCompat.setElevation(child, 8);
                }
            }
        });
    }

    /**
     * Mirror of issuedBookFunction for the reserve pager, keeping its adapter in a field.
     */
    private void reservedBookFunction() {
        reserveViewPager = findViewById(R.id.reserve_viewpager);

        reservePagerAdapter = new ReservePagerAdapter(this);
        reserveViewPager.setOffscreenPageLimit(reservePagerAdapter.getItemCount());
        reserveViewPager.setAdapter(reservePagerAdapter);
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(getResources().getDimensionPixelSize(R.dimen.overlap_pager_margin)));
        transformer.addTransformer(new CoverFlowTransformer());
        reserveViewPager.setPageTransformer(transformer);
        reserveViewPager.post(new Runnable() {
            @Override
            public void run() {
                View child = reserveViewPager.getChildAt(0);
                if (child != null) {
                    ViewCompat.setElevation(child, 8);
                }
            }
        });

    }

    /**
     * Page i pairs issuedList[i] with issuedBookList[i], so both lists must stay index-aligned.
     */
    private class IssuePagerAdapter extends FragmentStateAdapter {
        public IssuePagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int i) {
            return LibraryIssuedReservedFragment.newInstanceWithData(issuedList.get(i), issuedBookList.get(i));
        }

        @Override
        public int getItemCount() {
            return issuedList.size();
        }
    }

    /**
     * Same pairing as IssuePagerAdapter, using the reserved lists.
     */
    private class ReservePagerAdapter extends FragmentStateAdapter {
        public ReservePagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int i) {
            return LibraryIssuedReservedFragment.newInstanceWithData(reservedList.get(i), reservedBookList.get(i));
        }

        @Override
        public int getItemCount() {
            return reservedList.size();
        }
    }

    /**
     * position is the page's offset from the centred page: 0 is centred and ±1 is one full page
     * away.
     */
    private class CoverFlowTransformer implements ViewPager2.PageTransformer {
        /*how much side pages shrink in the CoverFlow*/
        private final float scaleFactor = 0.3f;

        @Override
        public void transformPage(View page, float position) {

            final float width = page.getWidth();
            final float height = page.getHeight();

            // Out-of-range pages are only made invisible; scale, translation and rotation keep the
            // values from their last in-range call.
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.setAlpha(0);
            } else if (position <= 1) { // [-1,1]
                // The scale falls linearly from 1 but is floored at 0.7, e.g. position 0 gives 1,
                // 0.2 gives 0.8, and 0.5 gives max(0.7, 0.5) = 0.7.
                float scaleFactor = Math.max(1 - this.scaleFactor, 1 - Math.abs(position));

                // Scale the page down (between 1 - scaleFactor and 1)
                float vertically = (1 - scaleFactor) * height / 2;
                // Half the width and height lost to scaling, e.g. scale 0.7 on a 1000×600 page
                // gives horizontally 150 and vertically 90.
                float horizontally = (1 - scaleFactor) * width / 2;

                if (position < 0) {
                    // A left-hand page moves right by horizontally minus half of vertically, e.g.
                    // 150 − 45 = 105 px toward the centre; a right-hand page moves left by the
                    // same amount.
                    page.setTranslationX(horizontally - vertically / 2);
                } else {
                    page.setTranslationX(-horizontally + vertically / 2);
                }

                // Both axes use the same factor; the fade that follows maps scale 0.7..1 onto
                // alpha 0.5..1, e.g. scale 0.8 gives 0.5 + 0.1 / 0.3 × 0.5 ≈ 0.67.
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);

                // Fade the page relative to its size.
                page.setAlpha(0.5f + (scaleFactor - (1 - this.scaleFactor)) / this.scaleFactor * (1 - 0.5f));
                // Tilts 30 degrees around the vertical axis per page of offset, e.g. position 0.5
                // gives −15 degrees and the centred page stays flat.
                page.setRotationY(-30f * position);
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                page.setAlpha(0);
            }
        }
    }

}

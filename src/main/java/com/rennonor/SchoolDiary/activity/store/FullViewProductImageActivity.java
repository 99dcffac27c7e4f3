/*
 * Shows a product's media full screen in a swipeable pager, with a horizontal strip of previews
 * under it. The media list and the product title come from the intent, and the title replaces the
 * store title set first. Whenever a page is selected, setSelectedView moves the selected flag to
 * that item and rebuilds the preview adapter so the strip shows the new choice.
 */
package com.rennonor.SchoolDiary.activity.store;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.adapter.FullProductImageAdapter;
import com.rennonor.SchoolDiary.adapter.PreviewProductImageAdaptor;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class FullViewProductImageActivity extends BaseActivity {

    private Toolbar toolbar;
    private Context context;
    private ViewPager imageViewPager;
    private RecyclerView previewHorizontalScrollView;
    public  ProgressView progressView;
    private LinearLayoutManager imageLayoutManager;
    private PreviewProductImageAdaptor previewAdapter;
    /**
     * Replaced by the list from the intent in init. The same list backs both the pager and the
     * preview strip, so the preview adapter sees the selected flags set here.
     */
    private List<MediaStore> mediaList = new ArrayList<>();
    private Child child;
    private String  productTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_image_activity);
        context = this;
        init();
    }

    public void init() {
        child = (Child) getIntent().getSerializableExtra("child_details");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(context.getResources().getString(R.string.store));
        toolbar.setSubtitle(child.getFullName());
        setSupportActionBar(toolbar);
        // Postpones the shared-element enter transition until supportStartPostponedEnterTransition
        // is called.
        supportPostponeEnterTransition();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back);
        progressView = (ProgressView) findViewById(R.id.progressView);
        previewHorizontalScrollView = (RecyclerView) findViewById(R.id.previewHorizontalScrollView);
        imageViewPager = (ViewPager) findViewById(R.id.imageViewPager);
        mediaList = (List<MediaStore>) getIntent().getSerializableExtra("tag_ids");
        productTitle = getIntent().getExtras().getString("WhichScreen");

        FullProductImageAdapter adapter = new FullProductImageAdapter(this,mediaList, productTitle);
        imageViewPager.setAdapter(adapter);
        // Only page selection is handled; the scroll callbacks are left empty.
        imageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                setSelectedView(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        toolbar.setTitle(productTitle);
        imageLayoutManager = new LinearLayoutManager(context);
        imageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        previewHorizontalScrollView.setLayoutManager(imageLayoutManager);
        setUpImagePreview();
  }




    /**
     * Clears every item's selected flag, then sets it on the given position, so exactly one item
     * is selected afterwards. The position must be a valid index into mediaList. The pager is also
     * moved to that page, keeping pager and strip in step.
     */
    public void setSelectedView(int position){
        for (int i = 0; i < mediaList.size(); i++)
            mediaList.get(i).setSelected(false);
        imageViewPager.setCurrentItem(position);
        mediaList.get(position).setSelected(true);
        setUpImagePreview();
    }

    /**
     * A new preview adapter is created on each call rather than updating the old one, so the strip
     * redraws from the current selected flags.
     */
    public void setUpImagePreview(){
        previewAdapter = new PreviewProductImageAdaptor(context, mediaList);
        previewHorizontalScrollView.setAdapter(previewAdapter);
        previewAdapter.notifyDataSetChanged();
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}

/*
 * Fills a rating bottom sheet from the logged-in user's UserPreferenceManager: the product's name,
 * size and photo, and the order and rating ids. Six tag views switch their text in and out of
 * tags, and their alpha shows the state: 0.5 when off and 1 when on. Submit sends SubmitRatingTask
 * with the stars as a whole-number string, the comment and the tags. A success empties the stored
 * rating URL and closes the sheet, and an error shows a toast.
 */
package com.rennonor.SchoolDiary.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.async.UserTask;
import com.rennonor.SchoolDiary.databinding.RatingBarBottomsheetBinding;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Asks the parent to rate the store order waiting for a rating: the product (photo, name, size),
 * a star rating, the aspects they liked (tapped tags) and a comment, posted to Rating/AddRating.
 * "Skip" closes the sheet.
 */
public class RatingSheetDialogFragments extends BottomSheetDialogFragment {

    private RatingBarBottomsheetBinding binding;
    /**
     * Tags are kept in the order they were tapped, each at most once, because a second tap removes
     * the tag.
     */
    private final ArrayList<String> tags = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RatingBarBottomsheetBinding.inflate(inflater, container, false);
        long userId = AppRennonor.getLoggedInUserId();
        UserPreferenceManager prefs = UserPreferenceManager.Companion.forUser(userId, requireContext());
        binding.tvProductName.setText(prefs.getProductName());
        binding.tvProductSize.setText(prefs.getProductSize());
        // The photo is loaded only for a non-empty URL; otherwise the layout's own image stays.
        if (prefs.getProductUrl() != null && !prefs.getProductUrl().isEmpty()) {
            Picasso.get().load(prefs.getProductUrl()).into(binding.product);
        }
        for (TextView tag : new TextView[]{binding.tvDelivery, binding.tvFit, binding.tvOrderExperience,
                binding.tvPayment, binding.tvProduct, binding.tvQuality}) {
            tag.setOnClickListener(v -> {
                String text = tag.getText().toString();
                // remove returns true when the tag was chosen, which turns it off. Tapping
                // Delivery adds it at alpha 1, and tapping it again removes it at alpha 0.5.
                if (tags.remove(text)) {
                    tag.setAlpha(0.5f);
                } else {
                    tags.add(text);
                    tag.setAlpha(1f);
                }
            });
            // Every tag starts unselected.
            tag.setAlpha(0.5f);
        }
        // The thank-you text stays hidden until a submit succeeds.
        binding.tvThnx.setVisibility(View.GONE);
        binding.tvSkip.setOnClickListener(v -> dismiss());
        // The cast to int drops the fraction, so 3.5 stars are sent as "3".
        binding.btnSubmit.setOnClickListener(v -> TaskExecutor.execute(new UserTask.SubmitRatingTask(requireContext(),
                prefs.getRatingOrderID(), prefs.getRatingId(), String.valueOf((int) binding.ratingBar.getRating()),
                binding.addComment.getText().toString(), tags, new CustomListener.SubmitRatingListener() {
            @Override
            public void onSuccess(String response) {
                // The stored rating URL is emptied before the sheet shows its thank-you and
                // closes.
                prefs.setRatingUrl("");
                binding.tvThnx.setVisibility(View.VISIBLE);
                binding.nestedScroll.setVisibility(View.GONE);
                dismiss();
            }

            @Override
            public void onError(String message) {
                // The sheet may be closed by now, so the toast takes the tapped button's context.
                Toast.makeText(v.getContext(), message != null ? message : v.getContext().getString(R.string.msg_error), Toast.LENGTH_SHORT).show();
            }
        }, userId)));
        return binding.getRoot();
    }
}

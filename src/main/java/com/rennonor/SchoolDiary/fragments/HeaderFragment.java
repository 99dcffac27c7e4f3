/*
 * Holds a ViewPager of profiles with a page indicator bound to it. changeProfile builds a new
 * ProfileAdapter for the logged-in user on every call. onCreateView calls changeProfile with an
 * empty list, so profiles given before the view exists are replaced by that empty adapter.
 */
package com.rennonor.SchoolDiary.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.adapter.ProfileAdapter;
import com.rennonor.SchoolDiary.databinding.HeaderPagerBinding;
import com.rennonor.SchoolDiary.pojo.ProfileData;

import java.util.ArrayList;

/**
 * The profile pager at the top of the second home screen, with its page indicator.
 */
public class HeaderFragment extends Fragment {

    private HeaderPagerBinding binding;
    private ProfileAdapter profileAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HeaderPagerBinding.inflate(inflater, container, false);
        changeProfile(new ArrayList<>(), requireActivity());
        return binding.getRoot();
    }

    public ProfileAdapter getProfileAdapter() {
        return profileAdapter;
    }

    /** Shows these profiles. */
    public void changeProfile(ArrayList<ProfileData> profiles, Activity activity) {
        profileAdapter = new ProfileAdapter(activity, profiles, AppRennonor.getLoggedInUserId());
        // Before onCreateView, binding is null and only the adapter field is replaced.
        if (binding != null) {
            binding.pager.setAdapter(profileAdapter);
            // The indicator is bound again after each adapter swap so that its pages follow the
            // new adapter.
            binding.titles.setViewPager(binding.pager);
        }
    }
}

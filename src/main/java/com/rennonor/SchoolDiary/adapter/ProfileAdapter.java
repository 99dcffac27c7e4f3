/*
 * Builds one pager page per profile and chooses its picture in order: a local file, then a remote
 * URL through Picasso, then a bitmap drawn from the short form of the first name. A photo tap
 * stores the page position in the static selectedPos and opens a source dialog. The gallery and
 * camera intents are started from the host activity, so their results return there. For the
 * camera, the target file path is also stored on HomeActivity or NewHomeActivity before the
 * capture starts.
 */
package com.rennonor.SchoolDiary.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.HomeActivity;
import com.rennonor.SchoolDiary.activity.NewHomeActivity;
import com.rennonor.SchoolDiary.databinding.ProfileAdapterBinding;
import com.rennonor.SchoolDiary.pojo.ProfileData;
import com.rennonor.SchoolDiary.util.BitmapUtils;
import com.rennonor.SchoolDiary.util.IOUtils;
import com.rennonor.SchoolDiary.util.StorageUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * The profile pager of the home screens: the user and their children, each with photo, name and
 * details. Tapping a photo lets the user take a new one (request 1) or pick one from the gallery
 * (request 2); selectedPos tells the screen whose photo it is.
 */
public class ProfileAdapter extends PagerAdapter {

    /**
     * The field is static, so every instance shares it, and it keeps the last tapped page until
     * the next photo tap.
     */
    public static int selectedPos = 0;

    private final Activity activity;
    private final ArrayList<ProfileData> profiles;
    private final long forUserId;

    public ProfileAdapter(Activity activity, ArrayList<ProfileData> profiles, long forUserId) {
        this.activity = activity;
        this.profiles = profiles;
        this.forUserId = forUserId;
    }

    @Override
    public int getCount() {
        return profiles == null ? 0 : profiles.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page on
        // notifyDataSetChanged, so a new photo or name shows at once.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ProfileAdapterBinding page = ProfileAdapterBinding.inflate(LayoutInflater.from(activity), container, false);
        ProfileData profile = profiles.get(position);
        page.textName.setText(profile.getFirstName());
        page.textDetail.setText(profile.getDetails());
        // A stored path counts only while its file still exists. A deleted capture falls through
        // to the URL and then to the drawn bitmap.
        if (profile.getImagePath() != null && new File(profile.getImagePath()).exists()) {
            page.imgDisplay.setImageBitmap(BitmapFactory.decodeFile(profile.getImagePath()));
        } else if (profile.getMediaUrl() != null && !profile.getMediaUrl().isEmpty()) {
            Picasso.get().load(profile.getMediaUrl()).into(page.imgDisplay);
        } else {
            page.imgDisplay.setImageBitmap(BitmapUtils.drawTextToBitmap(activity, IOUtils.getShortName(profile.getFirstName()), position));
        }
        page.imgDisplay.setOnClickListener(v -> {
            selectedPos = position;
            choosePhoto();
        });
        // The page is added to the container here because it was inflated unattached, and
        // PagerAdapter expects instantiateItem to add its own view.
        container.addView(page.getRoot());
        return page.getRoot();
    }

    private void choosePhoto() {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.choose_image_source))
                .setItems(R.array.choose_profile_pic, (dialog, which) -> {
                    // Item 0 is the gallery, item 1 the camera.
                    if (which == 0) {
                        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                    } else {
                        // The millisecond timestamp gives each capture a fresh file name. mkdirs
                        // makes sure the folders exist before the camera writes the file.
                        File file = new File(StorageUtil.INSTANCE.getExternalFilesDir(), "School Diary/Media/School Diary Images/profile_" + System.currentTimeMillis() + ".jpg");
                        file.getParentFile().mkdirs();
                        // With EXTRA_OUTPUT set, the picture is written only to this file, so the
                        // path is kept on the host screen. Any other host activity gets no path.
                        if (activity instanceof HomeActivity) {
                            ((HomeActivity) activity).imageFilePath = file.getPath();
                        } else if (activity instanceof NewHomeActivity) {
                            ((NewHomeActivity) activity).imageFilePath = file.getPath();
                        }
                        // The authority must match a FileProvider declared for the app with a path
                        // that covers this folder, or getUriForFile throws
                        // IllegalArgumentException.
                        Uri uri = FileProvider.getUriForFile(activity, "com.rennonor.SchoolDiary.provider", file);
                        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), 1);
                    }
                })
                .show();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

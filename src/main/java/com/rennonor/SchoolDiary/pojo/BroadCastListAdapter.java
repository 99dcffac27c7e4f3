/*
 * Fills each row of a contact list with a styled name, an optional checkable state and a profile
 * picture. getView reuses recycled rows through a ViewHolder, builds HTML-formatted text whose
 * content depends on the contact's role and on needCheckBox, and toggles contact ids in the
 * selectedItems list the caller supplies. Photos load asynchronously through Picasso into a
 * per-row Target. When there is no URL or the load fails, a rounded image drawn from the contact's
 * initials is shown instead.
 */
package com.rennonor.SchoolDiary.pojo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.util.BitmapUtils;
import com.rennonor.SchoolDiary.util.IOUtils;

import java.util.ArrayList;

public class BroadCastListAdapter extends ArrayAdapter<BroadCastListModel> {
    private final Context context;
    private final LayoutInflater inflater;
    private final ArrayList<BroadCastListModel> list;
    /**
     * The caller's list is stored and mutated in place by row clicks, so the caller sees selection
     * changes without copying anything back.
     */
    private final ArrayList<Long> selectedItems;
    private final boolean needCheckBox;

    public BroadCastListAdapter(Context context, ArrayList<BroadCastListModel> list, ArrayList<Long> selectedItems, boolean needCheckBox) {
        super(context, R.layout.contact_list_item, list);
        this.context = context;
        this.list = list;
        this.selectedItems = selectedItems;
        this.needCheckBox = needCheckBox;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // getItem may return null; in that case the row is returned as it was built or recycled,
        // and its old content stays in place.
        final BroadCastListModel contact = getItem(position);
        // Use this sub view to reduce the querying mechanism
        final ViewHolder holder;
        // Only a freshly inflated row gets a new holder; a recycled row keeps the holder set on it
        // earlier, so the three views are looked up once per row.
        if (convertView == null) {
            // Create a new view
            convertView = inflater.inflate(R.layout.contact_list_item, parent, false);
            holder = new ViewHolder();
            holder.txtName = (CheckedTextView) convertView.findViewById(R.id.txtName);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.imgProfile = (ImageView) convertView.findViewById(R.id.imgProfile);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (contact == null) {
            return convertView;
        }

        String mContactInfo = "", contactTitle = "";

        // With grade "5A" this gives "-5A", which is appended to the name only when needCheckBox
        // is set. Without a grade a single space is used instead.
        if (contact.getGrade() != null) {
            mContactInfo = "-" + contact.getGrade();
        } else {
            mContactInfo = " ";
        }

        if (contact.getDesignation() != null) {
            contactTitle = contact.getDesignation();
        } else {
            contactTitle = contact.getRole();
        }

        Spanned formattedText;

        // For role "user" (case-insensitive), the grey second line shows the parent name in
        // checkbox mode, and otherwise the grade or nothing. Every other role shows the
        // designation, falling back to the role.
        if (contact.getRole() != null && contact.getRole().equalsIgnoreCase("user")) {
            formattedText = Html.fromHtml("<b>" + contact.getFirstName() + " " + contact.getLastName() + ((needCheckBox) ? mContactInfo : "") + "</b>" + " <br> " + "<font color='#848387'>" + ((needCheckBox)
                    ? contact.getParentName() : (contact.getGrade() != null ? contact.getGrade() : "")) + "</font>");
        } else {
            formattedText = Html.fromHtml("<b>" + contact.getFirstName() + " " + contact.getLastName() + "</b>" + " <br> " + "<font color='#848387'>" + contactTitle + "</font>");
        }

        // Only one of the two text views is visible: the checkable one in selection mode, the
        // plain one otherwise.
        if (needCheckBox) {
            holder.tvName.setVisibility(View.GONE);
            holder.txtName.setVisibility(View.VISIBLE);
            holder.txtName.setText(formattedText, TextView.BufferType.SPANNABLE);
        } else {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.txtName.setVisibility(View.GONE);
            holder.tvName.setText(formattedText, TextView.BufferType.SPANNABLE);
        }

        // Check state is recomputed from selectedItems on every bind, so a recycled row does not
        // keep the previous contact's tick.
        holder.txtName.setChecked(selectedItems.contains(contact.getId()));
        // Long.valueOf makes remove pick the object overload, so the matching id is removed, not
        // an element at that index. Ids are added once per toggle from unchecked to checked.
        holder.txtName.setOnClickListener((View v) -> {
            if (holder.txtName.isChecked()) {
                selectedItems.remove(Long.valueOf(contact.getId()));
                holder.txtName.setChecked(false);
            } else {
                selectedItems.add(Long.valueOf(contact.getId()));
                holder.txtName.setChecked(true);
            }
        });
        // Resets to the placeholder first, so a recycled row does not show the previous contact's
        // photo while the new one loads.
        holder.imgProfile.setImageResource(R.drawable.photo_icon);
        String imgUrl = contact.getImageUrl();
        // Cancels any load still pending for this row's old Target. Otherwise a late bitmap for an
        // earlier contact could land on the reused row.
        if (holder.picassoTarget != null) {
            Picasso.get().cancelRequest(holder.picassoTarget);
        }

        if (imgUrl != null && !imgUrl.isEmpty()) {
            holder.picassoTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    holder.imgProfile.setImageBitmap(BitmapUtils.getRoundedCornerBitmap(bitmap, 200));
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    // Fall back to an initials image
                    Bitmap fileImage = BitmapUtils.drawTextToBitmap(context, IOUtils.getShortName(contact.getFirstName()
                            + " " + contact.getLastName()), position);
                    holder.imgProfile.setImageBitmap(BitmapUtils.getRoundedCornerBitmap(fileImage, 200));
                }
            };
            // The Target is held by the holder and by the image view's tag. Picasso keeps targets
            // weakly, so without these references the Target could be collected before the bitmap
            // arrives.
            holder.imgProfile.setTag(holder.picassoTarget);
            Picasso.get().load(imgUrl).into(holder.picassoTarget);
        } else {
            // The same initials fallback as in onBitmapFailed, used when there is no URL to load.
            Bitmap fileImage = BitmapUtils.drawTextToBitmap(context, IOUtils.getShortName(contact.getFirstName() + " " + contact.getLastName()), position);
            holder.imgProfile.setImageBitmap(BitmapUtils.getRoundedCornerBitmap(fileImage, 200));
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView imgProfile;
        CheckedTextView txtName;
        TextView tvName;
        Target picassoTarget;
    }

    /**
     * Despite the name, this returns the selected contact ids, as the same list instance passed to
     * the constructor.
     */
    public ArrayList<Long> getCheckedItemPositions() {
        return selectedItems;
    }
}

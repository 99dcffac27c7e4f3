/*
 * Binds a mixed list of Child, MyContact and Tag objects into list rows, choosing the row layout
 * by whether the hosting context is a TagsContactsListActivity. Each row shows a name line, a
 * detail line and a round avatar. The avatar starts as a drawn-initials bitmap and, when an image
 * URL exists, is replaced once Picasso delivers the download. callOn separately asks for
 * confirmation before opening the dialer, and relies on setActivity having been called first.
 */
package com.rennonor.SchoolDiary.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.TagsContactsListActivity;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.MyContact;
import com.rennonor.SchoolDiary.pojo.Tag;
import com.rennonor.SchoolDiary.util.BitmapUtils;
import com.rennonor.SchoolDiary.util.FontUtils;
import com.rennonor.SchoolDiary.util.IOUtils;

import java.util.ArrayList;

/**
 * Items are held as Object, and getView tells the three supported types apart at runtime; any
 * other type gets an inflated row with no text or image set.
 */
public class TagsRecipientsAdapter extends ArrayAdapter<Object> {
	public int PERMISSION_CALL_PHONE = 0;
	private Activity activity;
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<Object> items;

	public TagsRecipientsAdapter(Context context, int resource, ArrayList<Object> items) {
		super(context, resource, items);
		this.context = context;
		this.items = items;
		// The context must be an Activity, since it is cast here to get its inflater; any other
		// Context throws ClassCastException.
		this.inflater = ((Activity) this.context).getLayoutInflater();
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		Object objects = this.items.get(position);
		final ViewHolder holder = new ViewHolder();
		if (context instanceof TagsContactsListActivity) {
			convertView = this.inflater.inflate(R.layout.tags_contacts_list_item, parent, false);
		} else {
			convertView = this.inflater.inflate(R.layout.tags_contacts_list_item_new, parent, false);
		}
		holder.txtName = (TextView) convertView.findViewById(R.id.txtTagName);
		holder.txtUserDetails = (TextView) convertView.findViewById(R.id.txtUserDetails);
		FontUtils.setFont(context, holder.txtName, FontUtils.MYRIADPRO_SEMIBOLD, FontUtils.FONT_SIZE);
		FontUtils.setFont(context, holder.txtUserDetails, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
		holder.imgProfile = (ImageView) convertView.findViewById(R.id.imgProfile);

		String name = "";
		if (Child.class.isInstance(objects)) {
			Child childDetails = (Child) objects;
			// The initials avatar is drawn first so the row has a picture while any network image
			// loads; the row position is passed along to the drawing helper.
			Bitmap profilePic = BitmapUtils.drawTextToBitmap(context, IOUtils.getShortName(childDetails.getFirstName() + " " + childDetails.getLastName()), position);
			holder.imgProfile.setImageBitmap(BitmapUtils.getRoundedCornerBitmap(profilePic, 200));
			// Each name part after the first is appended with a leading space, and the grade
			// follows a dash, so Ann, no middle name, Lee and grade 5A give "Ann Lee - 5A". Grade
			// and parent are read without null checks, so a child must carry both.
			if (childDetails.getFirstName() != null) {
				name += childDetails.getFirstName();
			}
			if (childDetails.getMiddleName() != null) {
				name += (" " + childDetails.getMiddleName());
			}
			if (childDetails.getLastName() != null) {
				name += (" " + childDetails.getLastName());
			}
			if (childDetails.getGrade().getDisplayText() != null) {
				name = name + " - " + childDetails.getGrade().getDisplayText();
			}
			holder.txtName.setText(name);
			String imageUrl = childDetails.getImageUrl();
			if (imageUrl != null) {

				Target target = new Target() {
					@Override
					public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
						holder.imgProfile.setImageBitmap(BitmapUtils.getRoundedCornerBitmap(bitmap, 200));
					}

					@Override
					public void onBitmapFailed(Exception e, Drawable errorDrawable) {

					}

					@Override
					public void onPrepareLoad(Drawable placeHolderDrawable) {

					}


				};
				// Picasso keeps only a weak reference to a Target, so storing it as the view's tag
				// holds it alive until the load finishes; a failed load leaves the initials avatar
				// in place.
				holder.imgProfile.setTag(target);
				Picasso.get().load(imageUrl).into(target);
			}
			// Missing parent name parts become empty strings, so the detail line shows whichever
			// part exists with a single space beside it.
			String parentFirstName = "";
			String parentLastName = "";
			if (childDetails.getParent().getFirstName() != null) {
				parentFirstName = childDetails.getParent().getFirstName();
			}
			if (childDetails.getParent().getLastName() != null) {
				parentLastName = childDetails.getParent().getLastName();
			}
			holder.txtUserDetails.setText(parentFirstName + " " + parentLastName);
		} else if (MyContact.class.isInstance(objects)) {
			MyContact contact = (MyContact) objects;
			if (contact.getFirstName() != null) {
				name += contact.getFirstName();
			}
			if (contact.getMiddleName() != null) {
				name += (" " + contact.getMiddleName());
			}
			if (contact.getLastName() != null) {
				name += (" " + contact.getLastName());
			}
			holder.txtName.setText(name);
			String imageUrl = contact.getImageUrl();
			Bitmap profilePic = BitmapUtils.drawTextToBitmap(context, IOUtils.getShortName(contact.getFirstName() + " " + contact.getLastName()), position);

			holder.imgProfile.setImageBitmap(BitmapUtils.getRoundedCornerBitmap(profilePic, 200));
			if (imageUrl != null) {

				Target target = new Target() {
					@Override
					public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
						holder.imgProfile.setImageBitmap(BitmapUtils.getRoundedCornerBitmap(bitmap, 200));
					}

					@Override
					public void onBitmapFailed(Exception e, Drawable errorDrawable) {

					}

					@Override
					public void onPrepareLoad(Drawable placeHolderDrawable) {

					}


				};
				holder.imgProfile.setTag(target);
				Picasso.get().load(imageUrl).into(target);
			}

			// The detail line prefers the children summary, falls back to the role, and collapses
			// to zero height when neither has text.
			if (contact.getChildrenDetails() != null && !TextUtils.isEmpty(contact.getChildrenDetails())) {
				holder.txtUserDetails.setText(contact.getChildrenDetails());
			} else if (contact.getRole() != null && !TextUtils.isEmpty(contact.getRole())) {
				holder.txtUserDetails.setText(contact.getRole());
			} else {
				holder.txtUserDetails.setHeight(0);
			}
		} else if (Tag.class.isInstance(objects)) {
			Tag tag = (Tag) objects;

			holder.txtName.setText(tag.getName());
			holder.imgProfile.setImageResource(R.drawable.ic_contacts);

			holder.txtUserDetails.setText("");

			// Tags use the first character of the name as their avatar, so a tag name must be
			// non-empty.
			Bitmap bitmap = BitmapUtils.drawTextToBitmap(context, tag.getName().toString().charAt(0) + "", position);
			holder.imgProfile.setImageBitmap(BitmapUtils.getRoundedCornerBitmap(bitmap, 200));


		}
		return convertView;
	}

	public Activity getActivity() {
		return this.activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Shows a confirm dialog whose call button opens the dialer with the number filled in through
	 * an ACTION_DIAL tel: URI, such as "tel:123"; it does not place the call itself. The intent is
	 * started from the activity field, so setActivity must be called before the button is pressed,
	 * while cancel only dismisses.
	 */
	public void callOn(final String number) {
		String call = this.context.getResources().getString(R.string.call);
		String cancel = this.context.getResources().getString(R.string.cancel);
		AlertDialog dailog = new AlertDialog.Builder(this.context).setPositiveButton(call, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(new StringBuilder().append("tel:").append(number).toString())));
			}
		}).setNegativeButton(cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		}).create();
		dailog.setTitle(this.context.getResources().getString(R.string.phone_call));
		dailog.setMessage(new StringBuilder().append(this.context.getResources().getString(R.string.do_you_want_to_call_on)).append(" ").append(number).toString());
		dailog.show();
	}

	/**
	 * Holds one row's views; a new one is created on each getView call and is not attached to the
	 * row.
	 */
	static class ViewHolder {
		public ImageView imgProfile;

		public TextView txtName;
		public TextView txtUserDetails;

		/**
		 * Clears only the image background, leaving the bitmap and texts as they are.
		 */
		public void resetView() {
			this.imgProfile.setBackgroundDrawable(null);
		}
	}
}

/*
 * Binds rows of a message-wall cursor to list items, one row per message. newView only inflates
 * the row layout, and bindView fills it from the cursor's current row. Read state sets the
 * background, message type picks a label or the text, and the current user's id decides whether
 * the recipient's or the sender's name and picture appear. When a search term was given, its
 * matches in the shown text are coloured.
 */
package com.rennonor.SchoolDiary.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.util.BitmapUtils;
import com.rennonor.SchoolDiary.util.DateUtils;
import com.rennonor.SchoolDiary.util.IOUtils;

public class WallCursorAdapter extends CursorAdapter {

	/**
	 * Compared against createdById to tell outgoing messages from incoming ones.
	 */
	private long currentUserId;
	private String searchItem;

	public WallCursorAdapter(Context context, Cursor cursor, String searchItem, long currentUserId) {
		super(context, cursor);
		this.searchItem = searchItem;
		this.currentUserId = currentUserId;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		TextView txtContactName = (TextView) view.findViewById(R.id.txtContactName);
		TextView txtMessage = (TextView) view.findViewById(R.id.txtvWeetMessage);
		RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.container);
		TextView txtvTime = (TextView) view.findViewById(R.id.txtvWeetTime);
		ImageView imgProfile1 = (ImageView) view.findViewById(R.id.imgProfile1);


		// Any read value other than 1 counts as unread and gets the light blue background; both
		// branches set a colour so a reused row never keeps the previous state.
		if (cursor.getInt(cursor.getColumnIndex("read")) != 1) {
			layout.setBackgroundColor(Color.parseColor("#E8F5FE"));
		} else {
			layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}

		String msgType = cursor.getString(cursor.getColumnIndex("msgType"));
		String msgText = cursor.getString(cursor.getColumnIndex("msgText"));
		txtMessage.setText(msgText + "");
		// The literals split to "audio" and "image", so any type containing those words matches,
		// such as audio/aac or image/png. Only application/pdf needs an exact, case-insensitive
		// match, and other types keep the message text.
		if (msgType.contains("audio/mp3".split("/")[0])) {
			txtMessage.setText(context.getResources().getString(R.string.voice));
		} else if (msgType.contains("image/jpg".split("/")[0])) {
			txtMessage.setText(context.getResources().getString(R.string.image));
		} else if (msgType.equalsIgnoreCase("application/pdf")) {
			txtMessage.setText(context.getResources().getString(R.string.attachment));
		}
		// A timestamp that DateUtils cannot handle is logged and leaves the time view's text
		// unchanged.
		try {
			txtvTime.setText(DateUtils.getDuration(cursor.getString(cursor.getColumnIndex("timestamp"))));
		} catch (Exception e) {
			e.printStackTrace();
		}
		String urlImage = "";
		// Messages sent by the current user show the recipient, others show the sender. Recipient
		// name parts are joined with a space, and null parts drop out.
		if (cursor.getLong(cursor.getColumnIndex("createdById")) == currentUserId) {
			String fname = cursor.getString(cursor.getColumnIndex("recipientFirstName"));
			String lname = cursor.getString(cursor.getColumnIndex("recipientLastname"));
			txtContactName.setText((((fname == null) ? "" : fname) + " " + ((lname == null) ? "" : lname)).trim());

			urlImage = cursor.getString(cursor.getColumnIndex("recipientImgUrl"));
		} else {
			txtContactName.setText(cursor.getString(cursor.getColumnIndex("createdByFristName")) + " " + cursor.getString(cursor.getColumnIndex("createdByLastName")));
			urlImage = cursor.getString(cursor.getColumnIndex("createdByImgUrl"));
		}
		// Rows are recycled, so a pending download started for an earlier row is cancelled before
		// this row starts its own, keeping a late image from landing here.
		Object oldTarget = imgProfile1.getTag();
		if (oldTarget instanceof Target) {
			Picasso.get().cancelRequest((Target) oldTarget);
		}
		if (urlImage != null) {

			Target target = new Target() {
				@Override
				public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
					imgProfile1.setImageBitmap(BitmapUtils.getRoundedCornerBitmap(bitmap, 200));
				}

				@Override
				public void onBitmapFailed(Exception e, Drawable errorDrawable) {

				}

				@Override
				public void onPrepareLoad(Drawable placeHolderDrawable) {

				}


			};
			imgProfile1.setTag(target);
			Picasso.get().load(urlImage).into(target);
		} else {
			// Without a URL the avatar is made of initials drawn from the name just set.
			Bitmap bitmap = BitmapUtils.drawTextToBitmap(context, IOUtils.getShortName(txtContactName.getText().toString()),
					cursor.getPosition());
			imgProfile1.setImageBitmap(BitmapUtils.getRoundedCornerBitmap(bitmap, 200));

		}
		// Both the shown text and the term are HTML-encoded before the case-sensitive replace, so
		// markup in messages is shown literally and terms with special characters still match. For
		// text a<b and term <b, "&lt;b" inside "a&lt;b" is wrapped in the font tag, and every
		// occurrence is coloured.
		if (searchItem != null && !TextUtils.isEmpty(searchItem)) {
			String completeRef = TextUtils.htmlEncode(txtMessage.getText().toString());
			String encodedItem = TextUtils.htmlEncode(searchItem);
			String subRef = "<font color='#1E90FF'>" + encodedItem + "</font>";
			String refdata = completeRef.replace(encodedItem, subRef);
			txtMessage.setText(Html.fromHtml(refdata));
		}


	}

	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(R.layout.my_wall_list_item_new, parent, false);
	}
}

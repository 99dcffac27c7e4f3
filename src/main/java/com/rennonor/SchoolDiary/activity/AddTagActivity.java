/*
 * Asks for a broadcast list name and passes it on to the contact selection screen. The next step
 * reads the name from the "TAG_NAME" extra.
 */
package com.rennonor.SchoolDiary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.util.Common;

public class AddTagActivity extends BaseActivity {

	private EditText edittext;
	private MenuItem menuUpdate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addtag_activity);
		Common.INSTANCE.showActionBar(this,getResources().getString(R.string.new_broadcast_list), null);
		edittext = (EditText)findViewById(R.id.edittext);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu to add items
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_loader, menu);

		// The menu's update item is shown with a "next" icon, because it moves the user on to
		// contact selection.
		menuUpdate = menu.findItem(R.id.action_update);
		menuUpdate.setIcon(R.drawable.btn_header_next);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			case R.id.action_update:
				String tagName = edittext.getText().toString();
				// An empty name shows an alert and keeps the screen open, so the user can enter a
				// name.
				if(TextUtils.isEmpty(tagName)){
					ShowAlertMeesage(getResources().getString(R.string.app_name),getResources().getString(R.string.please_enter_broadcast_list_name));
				}else{
					Intent intent =new Intent(AddTagActivity.this, SelectContactActivity.class);
					intent.putExtra("TAG_NAME", tagName);
					startActivity(intent);
					// Finishing here means going back from the contact selection screen does not
					// return to this one.
					finish();
				}
				break;
		}
		return true;
	}

	
	
}

/*
 * Shows gallery items, passed in as a JSON array under the IMAGE_ARRAY extra, in a multi-pick grid
 * and hands the chosen ones back to the caller. init decodes the list, wires the adapter and the
 * scroll and click listeners, then sets the empty-state image. Tapping a cell toggles its
 * selection, and the update menu action returns the selection as JSON.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.adapter.GalleryAdapter;
import com.rennonor.SchoolDiary.pojo.CustomGallery;
import com.rennonor.SchoolDiary.util.Common;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseActivity {
	private GalleryAdapter adapter;

	private GridView gridGallery;
	private ImageView imgNoMedia;
	private ArrayList<CustomGallery> galleryItems;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);
		Common.INSTANCE.showActionBar(GalleryActivity.this, getResources().getString(R.string.gallery), null);
		init();
	}
	private void init() {
		gridGallery = (GridView) findViewById(R.id.gridGallery);
		gridGallery.setFastScrollEnabled(true);
		
		String selectedItemsString = getIntent().getStringExtra("IMAGE_ARRAY");
		Gson gson = new Gson();
		// Gson rebuilds the whole list from the JSON string; the TypeToken keeps CustomGallery as
		// the element type, which a plain List class would lose.
		galleryItems = gson.fromJson(selectedItemsString, new TypeToken<List<CustomGallery>>(){}.getType());
	
		adapter = new GalleryAdapter(getApplicationContext(), CustomGalleryActivity.imageLoader, galleryItems);

		// Both true flags pause the shared image loader while the grid is dragged and while it
		// flings, and resume loading when scrolling stops.
		PauseOnScrollListener listener = new PauseOnScrollListener(CustomGalleryActivity.imageLoader, true, true);
		gridGallery.setOnScrollListener(listener);
		gridGallery.setOnItemClickListener(mItemMulClickListener);
		adapter.setMultiplePick(true);
		gridGallery.setAdapter(adapter);

		imgNoMedia = (ImageView) findViewById(R.id.imgNoMedia);

		checkImageStatus();

	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	private void checkImageStatus() {
		// Runs once from init, after the adapter exists; the no-media image is shown only when the
		// decoded list gave the adapter no items.
		if (adapter.isEmpty()) {
			imgNoMedia.setVisibility(View.VISIBLE);
		} else {
			imgNoMedia.setVisibility(View.GONE);
		}
	}
	AdapterView.OnItemClickListener mItemMulClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> l, View v, int position, long id) {
			adapter.changeSelection(v, position);
		}
	};
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_loader, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			finish();
			return true;
		case R.id.action_update:
			ArrayList <CustomGallery> selected = adapter.getSelected();
			Intent i = new Intent();
			Gson gson = new Gson();
			// The selection goes back as JSON under selected_array with RESULT_OK, the same form
			// that ImagePreviewActivity reads from its own intent extra of that name.
			String selectedItems = gson.toJson(selected);
			i.putExtra("selected_array", selectedItems);
			setResult(Activity.RESULT_OK, i);
			finish();
			return true;
		}
		// Every other menu item is also reported as handled.
		return true;
	}
}

/*
 * Previews a set of picked images before they are sent, with a swipeable full-size pager and a
 * thumbnail strip kept in step with it by index. LoadUITask decodes the selection from the
 * selected_array extra off the main thread, writes a compressed copy of each image and then builds
 * both adapters. Closing an image in the pager removes it from all three path lists. Tapping the
 * add placeholder, pressing home or choosing the update action each end in a result Intent whose
 * ACTION extra is 1 to send, 2 to pick more or 3 to discard; on discard the compressed copies are
 * deleted when storage access allows it.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.adapter.ImagePreviewAdapter;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.CustomGallery;
import com.rennonor.SchoolDiary.util.BitmapUtils;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.IOUtils;
import com.rennonor.SchoolDiary.view.SquareImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends BaseActivity {

    /**
     * Paths of the compressed copies shown in the thumbnail strip; the strip's adapter wraps this
     * same list, so the ADD_PLUS placeholder appended through it lands here too.
     */
    private ArrayList<String> pathList;
    /**
     * A separate copy of the compressed paths, used by the pager and returned on send, so it never
     * holds the placeholder.
     */
    private ArrayList<String> all_path;
    /**
     * Original file paths in selection order, returned when the user asks to add more; index i
     * here matches index i in the other two lists.
     */
    private ArrayList<String> actualFilePaths;
    private BottomGalleryAdapter bottomGalleryAdapter;
    private ImagePreviewAdapter adapter; 

    private ViewPager viewPager;
    private GridView gridView; 
    private boolean needText;

    private EditText editText;
    private String textFromMessage;
    private Context context;

    private Handler handler;

    /**
     * Stays null until the options menu is created, which visibleProgressBar checks for.
     */
    private MenuItem menuUpdate;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.imagepreview_layout);
	context = this;
	needText = getIntent().getBooleanExtra("NEEDTEXT", false);
	textFromMessage = getIntent().getStringExtra("tag_ids");
	editText = (EditText) findViewById(R.id.editText);
	if (needText)
	    editText.setVisibility(View.VISIBLE);
	else
	    editText.setVisibility(View.GONE);

	// When this module check passes for the logged-in user, the caption box is hidden regardless
	// of NEEDTEXT.
	if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId)) {
	    editText.setVisibility(View.GONE);
	}
	// A non-empty tag_ids extra prefills the caption.
	if (textFromMessage != null && !textFromMessage.equals("")) {
	    editText.setText(textFromMessage);
	}
	    
	Common.INSTANCE.showActionBar(ImagePreviewActivity.this, getResources().getString(R.string.preview_text), null);

	viewPager = (ViewPager) findViewById(R.id.pager);
	gridView = (GridView) findViewById(R.id.gallery);

	handler = new Handler();

	TaskExecutor.execute(new LoadUITask(context));
    }

    public class LoadUITask extends AsyncTask<Void, Void, Object> {
	/**
	 * The indicator is switched on as soon as the task object is created, before it is queued.
	 */
	public LoadUITask(Context context) {
	    visibleProgressBar(true);
	}

	@Override
	protected void onPreExecute() {
	    super.onPreExecute();
	    Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
	}

	@Override
	protected Object doInBackground(Void... arg0) {
	    Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
	    String selectedItemsString = getIntent().getStringExtra("selected_array");
	    Gson gson = new Gson();
	    ArrayList<CustomGallery> selectedAttachment = gson.fromJson(selectedItemsString,
		    new TypeToken<List<CustomGallery>>() {
		    }.getType());
	    pathList = new ArrayList<String>();
	    all_path = new ArrayList<String>();
	    actualFilePaths = new ArrayList<String>();
	    // Originals are collected first so actualFilePaths keeps them after compression produces
	    // new paths.
	    for (int i = 0; i < selectedAttachment.size(); i++) {
		actualFilePaths.add(selectedAttachment.get(i).getSdcardPath());
	    }
	    for (String string : actualFilePaths) {
		// compressImage returns the path of the compressed copy, which is what goes into pathList
		// and is passed to scanFile.
		string = BitmapUtils.compressImage(string, context);
		pathList.add(string);
		BitmapUtils.scanFile(context, string);

	    }
	    all_path.addAll(pathList);

	    return true;
	}

	@Override
	protected void onPostExecute(Object result) {
	    super.onPostExecute(result);
	    // Both adapters are built here on the main thread, once doInBackground has filled the
	    // lists.
	    adapter = new ImagePreviewAdapter(ImagePreviewActivity.this, all_path, listener);
	    bottomGalleryAdapter = new BottomGalleryAdapter(context, CustomGalleryActivity.imageLoader, pathList, 0);

	    viewPager.setAdapter(adapter);
	    viewPager.setCurrentItem(0);
	    // Called before the strip has an adapter, so no grid children exist yet; it only records
	    // position 0 and appends the placeholder.
	    changeBorderForSelectedImage(0);
	    gridView.setAdapter(bottomGalleryAdapter);
	    gridView.setOnItemClickListener(onItemClickListener);
	    // The title counts from 1, so the first page reads 1 of N, where N is the pager's item
	    // count.
	    setTitle("1 of " + adapter.getCount());

	    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		    // Driven by onPageScrolled, which reports the leftmost visible page, so the title and
		    // highlighted thumbnail follow that page during and after a swipe.
		    setTitle(position + 1 + " of " + adapter.getCount());
		    changeBorderForSelectedImage(position);
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	    });

	    visibleProgressBar(false);

	}
    }

    /**
     * Records the position on the adapter so rows drawn later by getView get the selected border,
     * then restyles the grid's attached child views: each gets the plain border and the one at
     * position gets the selected border.
     */
    private void changeBorderForSelectedImage(int position) {
	bottomGalleryAdapter.selectedPos = position;
	for (int i = 0; i < bottomGalleryAdapter.getCount(); i++) {
	    View view = gridView.getChildAt(i);
	    if (view != null) {
		FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.galleryContainer);
		frameLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.image_border));
		frameLayout.setPadding(3, 3, 3, 3);
	    }
	}
	View view = gridView.getChildAt(position);
	if (view != null) {
	    FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.galleryContainer);
	    frameLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.selected_image_border));
	    frameLayout.setPadding(3, 3, 3, 3);
	}

	// append the "add more" placeholder while there is room for more images
	if (pathList.size() < 10 && !pathList.contains("ADD_PLUS")) {
	    // pathList backs the strip, so the contains check stops a second placeholder on each page
	    // change; with three images the strip becomes three thumbnails plus the placeholder, and
	    // at ten images none is added.
	    bottomGalleryAdapter.add("ADD_PLUS");
	}
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	    if (bottomGalleryAdapter.getItem(position).equalsIgnoreCase("ADD_PLUS")) {

		// The placeholder returns ACTION 2 with the current caption and the original, uncompressed
		// paths, then closes the screen.
		Intent intent = new Intent().putExtra("ACTION", 2);
		intent.putExtra("TEXT", editText.getText().toString());
		intent.putExtra("all_path", actualFilePaths);
		setResult(Activity.RESULT_OK, intent);
		finish();

	    } else {
		// Any other thumbnail moves the pager to the same index, which holds because pager and
		// strip share their ordering.
		viewPager.setCurrentItem(position);
		changeBorderForSelectedImage(position);
	    }
	}
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
	getMenuInflater().inflate(R.menu.menu_loader, menu);
	menuUpdate = menu.findItem(R.id.action_update);
	return true;
    }

    CustomListener.CloseImageListener listener = new CustomListener.CloseImageListener() {

	@Override
	public void onImageClosed(int position) {
	    // The three lists are indexed alike, so the same position is removed from each, and both
	    // adapters are rebuilt over the shortened lists.
	    all_path.remove(position);
	    pathList.remove(position);
	    actualFilePaths.remove(position);
	    adapter = new ImagePreviewAdapter(ImagePreviewActivity.this, all_path, listener);
	    viewPager.setAdapter(adapter);
	    // If the removed image was last, focus moves to the new last one; for example, closing
	    // index 2 of 3 leaves two items and selects index 1.
	    if (position < all_path.size()) {
		viewPager.setCurrentItem(position);
		bottomGalleryAdapter = new BottomGalleryAdapter(context, CustomGalleryActivity.imageLoader, pathList,
			position);

	    } else {
		viewPager.setCurrentItem(position - 1);
		bottomGalleryAdapter = new BottomGalleryAdapter(context, CustomGalleryActivity.imageLoader, pathList,
			position - 1);
	    }
	    gridView.setAdapter(bottomGalleryAdapter);
	}
    };

    /**
     * Thumbnail strip adapter over pathList; selectedPos marks the highlighted cell and is also
     * written directly by changeBorderForSelectedImage.
     */
    private class BottomGalleryAdapter extends ArrayAdapter<String> {

	private LayoutInflater infalter;

	private ArrayList<String> data;
	int selectedPos;

	public BottomGalleryAdapter(Context context, ImageLoader imageLoader, ArrayList<String> data, int pos) {
	    super(ImagePreviewActivity.this.context, R.layout.gallery_item, data);
	    infalter = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	    this.data = data;
	    this.selectedPos = pos;
	}

	@Override
	public int getCount() {
	    return data.size();
	}

	@Override
	public String getItem(int position) {
	    return data.get(position);
	}

	@Override
	public long getItemId(int position) {
	    return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	    final ViewHolder holder;
	    // The placeholder always gets a freshly inflated view, so it never shows a thumbnail left
	    // in a recycled view; other rows reuse convertView and its holder.
	    if (convertView == null || data.get(position).equalsIgnoreCase("ADD_PLUS")) {

		convertView = infalter.inflate(R.layout.gallery_item, null);
		holder = new ViewHolder();
		holder.imgQueue = (SquareImageView) convertView.findViewById(R.id.imgQueue);
		holder.frame = (FrameLayout) convertView.findViewById(R.id.galleryContainer);
		holder.frame.setBackgroundDrawable(getResources().getDrawable(R.drawable.image_border));
		holder.frame.setPadding(3, 3, 3, 3);
		holder.imgQueueMultiSelected = (ImageView) convertView.findViewById(R.id.imgQueueMultiSelected);
		holder.imgQueueMultiSelected.setVisibility(View.GONE);
		convertView.setTag(holder);
	    } else {
		holder = (ViewHolder) convertView.getTag();
	    }
	    // The border is reset on every bind because a recycled view may still carry the selected
	    // border from another position.
	    if (position == selectedPos) {
		holder.frame.setBackgroundDrawable(getResources().getDrawable(R.drawable.selected_image_border));
		holder.frame.setPadding(3, 3, 3, 3);
	    } else {
		holder.frame.setBackgroundDrawable(getResources().getDrawable(R.drawable.image_border));
		holder.frame.setPadding(3, 3, 3, 3);
	    }

	    holder.imgQueue.setTag(position);

	    try {
		if (!data.get(position).equalsIgnoreCase("ADD_PLUS")) {
		    // Thumbnails are decoded from file at a 110 by 110 sample size; the placeholder gets
		    // no bitmap here, and a decode failure is only logged.
		    holder.imgQueue.setImageBitmap(BitmapUtils.getSampleBitmapFromFile(data.get(position), 110, 110));
		}
	    } catch (Exception e) {
		e.printStackTrace();

	    }
	    return convertView;
	}

	public class ViewHolder {
	    FrameLayout frame;
	    SquareImageView imgQueue;
	    ImageView imgQueueMultiSelected;
	}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
	// Null until LoadUITask finishes, so menu taps during loading are ignored.
	if (adapter == null) {
	    return true;
	}
	switch (item.getItemId()) {
	case android.R.id.home:
	    // Below Android 13, deleting the compressed copies first needs READ_EXTERNAL_STORAGE;
	    // without it a request with code 3 is made and the discard completes in
	    // onRequestPermissionsResult.
	    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
		if (ContextCompat.checkSelfPermission(this,
			Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
		    ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
			    3);
		    return true;
		} else {
		    for (String string : all_path) {
			File file = new File(string);
			file.delete();
		    }
		}
	    } else {
		for (String string : all_path) {
		    File file = new File(string);
		    file.delete();
		}
	    }
	    // When no permission request is pending, ACTION 3 is set and the activity finishes right
	    // away.
	    Intent i = new Intent().putExtra("ACTION", 3);
	    setResult(Activity.RESULT_OK, i);
	    finish();
	    break;
	case R.id.action_update:
	    // Sending needs at least one image and a network connection; with no images nothing
	    // happens, without a connection a toast is shown, and the screen stays open either way.
	    if (adapter.getCount() > 0) {
		if (IOUtils.isConnectingToInternet(context)) {
		    runOnUiThread(new Runnable() {

			@Override
			public void run() {
			    visibleProgressBar(true);
			    // ACTION 1 returns the compressed paths and the caption; progress is switched on
			    // just before the screen finishes.
			    Intent i = new Intent().putExtra("ACTION", 1);
			    i.putExtra("all_path", all_path);
			    i.putExtra("TEXT", editText.getText().toString());
			    setResult(Activity.RESULT_OK, i);
			    finish();
			}
		    });

		} else
		    Toast.makeText(context, getResources().getString(R.string.internet_connection_is_not_working),
			    Toast.LENGTH_SHORT).show();
	    }
	    break;
	}

	return true;
    }

    /**
     * Toggles the window's indeterminate progress and, 500 ms later, hides the update item while
     * busy and shows it again when not; the null check covers calls made before the menu exists,
     * such as from LoadUITask's constructor.
     */
    private void visibleProgressBar(final boolean visible) {
	setSupportProgressBarIndeterminateVisibility(visible);
	handler.postDelayed(new Runnable() {

	    @Override
	    public void run() {
		if (menuUpdate != null) {
		    menuUpdate.setVisible(!visible);
		}
	    }
	}, 500);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	// Deletion happens only when the first requested permission was granted; a denial skips it.
	if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	    if (requestCode == 3) {
		for (String string : all_path) {
		    File file = new File(string);
		    file.delete();
		}
	    }
	}
	// For request 3 the activity returns ACTION 3 and finishes whether or not the permission was
	// granted.
	if (requestCode == 3) {
	    Intent i = new Intent().putExtra("ACTION", 3);
	    setResult(Activity.RESULT_OK, i);
	    finish();
	}

    }
}

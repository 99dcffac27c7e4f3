/*
 * Shows a bitmap preview with an optional header. The constructor only stores its inputs, and
 * onCreate inflates the layout and binds them. Cancel just dismisses the dialog. Send dismisses it
 * and then passes the click on to the owning activity, if that activity implements
 * View.OnClickListener.
 */
package com.rennonor.SchoolDiary.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennonor.SchoolDiary.R;

/**
 * Shows a photo about to be sent, with the screen's title when isShow. Send hands the tap to the
 * screen (a View.OnClickListener, as btnSendImage); cancel closes the dialog.
 */
public class CustomDialogClass extends Dialog {

    private final Activity activity;
    private final Bitmap bitmap;
    private final String title;
    private final boolean isShow;

    public CustomDialogClass(Activity activity, Bitmap bitmap, String title, boolean isShow) {
        super(activity);
        this.activity = activity;
        this.bitmap = bitmap;
        this.title = title;
        this.isShow = isShow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_image_dialog);
        TextView headerText = findViewById(R.id.headerText);
        headerText.setText(title);
        // The text is set even when the header is hidden, so isShow alone decides whether the
        // header is shown. GONE also frees the header's space.
        headerText.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ((ImageView) findViewById(R.id.imgPreview)).setImageBitmap(bitmap);
        findViewById(R.id.cancelBtn).setOnClickListener(v -> dismiss());
        findViewById(R.id.btnSendImage).setOnClickListener(v -> {
            dismiss();
            // The view passed on is the send button, so the activity can tell the tap apart by its
            // id. An activity that is not a listener hears nothing, and the tap only closes the
            // dialog.
            if (activity instanceof View.OnClickListener) {
                ((View.OnClickListener) activity).onClick(v);
            }
        });
    }
}

/*
 * Collects a written feedback message and sends it, with the logged-in user's name and email, as a
 * ContactUs object through a background task. The keyboard opens when the screen is created and is
 * hidden before each exit through the action bar. The support button dials a support line chosen
 * by the app flavor and the isLyceum field. The button label and the screen title also change with
 * the flavor. contactUsListener closes the screen after a successful send and keeps the text after
 * a failure so it can be sent again.
 */
package com.rennonor.SchoolDiary.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.async.UserTask;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.ContactUs;
import com.rennonor.SchoolDiary.pojo.UserResponse;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.Constants;
import com.rennonor.SchoolDiary.util.FontUtils;
import com.rennonor.SchoolDiary.util.IOUtils;

public class FeedBackActivity extends BaseActivity {

    private Context context;
    private EditText etFeedback;
    private Button btnCallSupport;
    public int PERMISSION_CALL_PHONE = 0;
    private Boolean isLyceum = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        setContentView(R.layout.feedback_activity);
        etFeedback = findViewById(R.id.etMessage);
        btnCallSupport = findViewById(R.id.btnCallSupport);

        // The Zoment flavor gets its own button label.
        if (Constants.APP_FLAVOR == Constants.AppFlavor.Zoment) {
            btnCallSupport.setText(context.getResources().getString(R.string.call_support_zoment));
        }


        btnCallSupport.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the phone app with the number filled in, so starting it
                // needs no call permission.
                if (Constants.APP_FLAVOR != Constants.AppFlavor.Zoment)  {

                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "+15550000001"));
                    startActivity(intent);
                }
                if (isLyceum) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "+15550000002"));
                    startActivity(intent);
                }
            }
        });

        FontUtils.setFont(context, btnCallSupport, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, etFeedback, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);



        IOUtils.showKeyBoard(etFeedback);
        // The Daycarez and Euro_Daycarez flavors title the screen as support. Other flavors title
        // it as feedback.
        if (Constants.APP_FLAVOR == Constants.AppFlavor.Daycarez || Constants.APP_FLAVOR == Constants.AppFlavor.Euro_Daycarez) {
            Common.INSTANCE.showActionBar(this, getResources().getString(R.string.reach_support), null);
        } else {
            Common.INSTANCE.showActionBar(this, getResources().getString(R.string.feedback_text), null);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_loader, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            IOUtils.hideKeyBoard(etFeedback);
            finish();
        } else if (itemId == R.id.action_update) {
            // The keyboard is hidden before the send starts, whatever the outcome.
            IOUtils.hideKeyBoard(etFeedback);
            sendFeedback();

        }

        return true;
    }

    /**
     * Empty text shows the enter-feedback toast, 1 to 19 characters shows the too-short toast, and
     * 20 or more characters are sent. For example, a 19-character message is refused and a
     * 20-character one goes out. Both branches that handle non-empty text return, so the last
     * toast runs only for empty text.
     */
    private void sendFeedback() {

        String message = etFeedback.getText().toString();
        if (message != null && !message.isEmpty()) {
            if (message.length() >= 20) {
                // The stored current user supplies the email and the name, which is the first
                // name, a space, then the last name.
                UserResponse userLogin = UserPreferenceManager.Companion.forUser(loggedInUserId, context).getCurrentUser();

                ContactUs contactUs = new ContactUs();
                contactUs.setEmail(userLogin.getEmail());
                contactUs.setMessage(message);
                contactUs.setName(userLogin.getFirstName() + " " + userLogin.getLastName());
                TaskExecutor.execute(new UserTask.ContactUsMessage(this, contactUs,
                        contactUsListener, loggedInUserId));
                return;
            } else {
                Toast.makeText(context, getResources().getString(R.string.message_is_too_short), Toast.LENGTH_SHORT)
                        .show();
                return;
            }

        }
        Toast.makeText(context, getResources().getString(R.string.please_enter_your_feedback), Toast.LENGTH_SHORT).show();
    }

    CustomListener.ContactUsListener contactUsListener = new CustomListener.ContactUsListener() {
        @Override
        public void onSuccess(boolean success) {
            // This hides the keyboard using the field's window token before the toast and finish.
            IOUtils.hideKeyBoard(etFeedback.getApplicationWindowToken());

            Toast.makeText(context,
                    getResources().getString(R.string.got_it_we_will_review_and_act_on_your_comments),
                    Toast.LENGTH_SHORT).show();

            etFeedback.setText("");
            finish();
        }

        @Override
        public void onError() {
            // On failure the message stays in the field, so pressing update again sends it again.
            Toast.makeText(context, getResources().getString(R.string.feedback_sent_failed), Toast.LENGTH_SHORT).show();
        }
    };
}

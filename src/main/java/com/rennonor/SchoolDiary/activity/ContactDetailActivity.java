/*
 * Builds a scrolling column of read-only profile cards from the logged-in user's local database,
 * with no network call. In the child-profile mode it adds one card per child of the logged-in
 * parent and stops. Otherwise it adds a card for each contact whose id matches CONTACT_ID. Then,
 * if CHILD_ID parses to a non-zero id that is found, it adds a card for that child. childView and
 * personView fill inflated bindings through loadImage and through show, which also locks each
 * field.
 */
package com.rennonor.SchoolDiary.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.databinding.ContactDetailChildBinding;
import com.rennonor.SchoolDiary.databinding.ContactDetailPersonBinding;
import com.rennonor.SchoolDiary.db.SqliteHelper;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.MyContact;
import com.rennonor.SchoolDiary.util.DateUtils;
import com.squareup.picasso.Picasso;


/**
 * Details of people, read-only, under the title in "tag_ids". With "childprofile" it shows the
 * logged-in parent's children; otherwise the contact "CONTACT_ID" (a child's parent) and, when
 * given, that child "CHILD_ID" (both ids as strings).
 */
public class ContactDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("tag_ids"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        long userId = AppRennonor.getLoggedInUserId();
        SqliteHelper.DatabaseHandler db = AppRennonor.getSqliteHelper(userId).mOpenHelper;
        if (getIntent().getBooleanExtra("childprofile", false)) {
            for (Child child : db.getChildrenByParent(userId)) {
                content.addView(childView(child));
            }
            // Returning here keeps the CONTACT_ID and CHILD_ID lookups from running in the
            // child-profile mode.
            return;
        }
        long contactId = parseId(getIntent().getStringExtra("CONTACT_ID"));
        // Every stored contact is scanned and compared by id. Two entries with the same id would
        // show two cards, and an unknown id shows none.
        for (MyContact contact : db.getAllContacts(null)) {
            if (contact.getId() == contactId) {
                content.addView(personView(contact));
            }
        }
        long childId = parseId(getIntent().getStringExtra("CHILD_ID"));
        // parseId gives 0 for a missing or unreadable id, so 0 here means no child was asked for.
        if (childId != 0) {
            Child child = db.getChildByID(childId);
            if (child != null) {
                content.addView(childView(child));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private View childView(Child child) {
        ContactDetailChildBinding binding = ContactDetailChildBinding.inflate(getLayoutInflater());
        binding.textProfileType.setText(child.getFullName());
        show(binding.textName, child.getFirstName());
        show(binding.textMiddleName, child.getMiddleName());
        show(binding.textLastName, child.getLastName());
        show(binding.textDob, DateUtils.getDate(child.getDateOfBirth(), false));
        show(binding.textGrade, child.getGrade() != null ? child.getGrade().getName() : null);
        show(binding.textScholarNumber, child.getScholarNumber());
        show(binding.textESMS, child.getEnrollmentNumber());
        show(binding.textAllergy, child.getAllergy());
        show(binding.textStatus, child.getStatus());
        loadImage(binding.imgDisplay, child.getImageUrl());
        return binding.getRoot();
    }

    private View personView(MyContact contact) {
        ContactDetailPersonBinding binding = ContactDetailPersonBinding.inflate(getLayoutInflater());
        binding.textProfileType.setText(contact.getRole());
        show(binding.textName, contact.getFirstName());
        show(binding.textMiddleName, contact.getMiddleName());
        show(binding.textLastName, contact.getLastName());
        binding.textEmail.setText(contact.getEmail());
        MyContact.Phone phone = contact.getPhone();
        if (phone != null && !TextUtils.isEmpty(phone.getNationalNumber())) {
            // A country code of "44" and number "1234567" show as "44 1234567". Without a code
            // only the number shows, and without a number the phone field is left as inflated.
            binding.textPhone.setText(TextUtils.isEmpty(phone.getCountryCode()) ? phone.getNationalNumber()
                    : phone.getCountryCode() + " " + phone.getNationalNumber());
        }
        // The alternate phone row and its view are always hidden on this screen.
        binding.lyAlternatePhone.setVisibility(View.GONE);
        binding.viewAlternatePhone.setVisibility(View.GONE);
        loadImage(binding.imgDisplay, contact.getImageUrl());
        return binding.getRoot();
    }

    /**
     * Removing the key listener stops typing and turning off focus stops the cursor, so the
     * EditText acts as a label.
     */
    private static void show(EditText field, String value) {
        field.setText(value);
        field.setKeyListener(null);
        field.setFocusable(false);
    }

    private static void loadImage(android.widget.ImageView view, String url) {
        // A null or empty url skips Picasso, leaving the image as inflated.
        if (!TextUtils.isEmpty(url)) {
            Picasso.get().load(url).into(view);
        }
    }

    /**
     * Surrounding spaces are trimmed, so " 42 " gives 42; null, or text that is not a whole
     * number, gives 0.
     */
    private static long parseId(String id) {
        try {
            return id == null ? 0 : Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

/*
 * Lists the logged-in parent's children by full name and, on a tap, opens exactly one next screen
 * for that child and closes itself. The next screen is chosen in a fixed order: the questionnaires
 * flag first, then the stored tcFlow preference, then one of the two contacts lists.
 * FLAG_ACTIVITY_FORWARD_RESULT together with finish() takes this screen out of the chain between
 * its caller and the next screen.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.activity.QuestionnairesActivity;
import com.rennonor.SchoolDiary.activity.TagsContactsAcademicListActivity;
import com.rennonor.SchoolDiary.activity.TagsContactsListActivity;
import com.rennonor.SchoolDiary.activity.TcFlowActivity;
import com.rennonor.SchoolDiary.databinding.BottomChildListBinding;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.util.Common;

import java.util.ArrayList;

/**
 * Lists the parent's children from the local database. The chosen child goes on to what the
 * caller does itself for a parent with one child: the questionnaires of the "type" extra
 * ("questionnaires" true), the transfer certificate (stored tcFlow), or else the contacts to
 * write to, with the "forword" and "activity" extras passed on. A result of the next screen goes
 * back to this screen's caller.
 */
public class SelectChildActivity extends BaseActivity {

    /**
     * Kept as a field so the click listener can map a list position back to a Child; the names
     * adapter is built from it in the same order, so positions match.
     */
    private ArrayList<Child> children;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BottomChildListBinding binding = BottomChildListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The shared action bar helper is used only when the theme provides an action bar;
        // otherwise only the window title is set.
        if (getSupportActionBar() != null) {
            Common.INSTANCE.showActionBar(this, getString(R.string.select_a_child), null);
        } else {
            setTitle(R.string.select_a_child);
        }
        children = db.getChildrenByParent(loggedInUserId);
        ArrayList<String> names = new ArrayList<>();
        for (Child child : children) {
            names.add(child.getFullName());
        }
        binding.childList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // position indexes children directly, which holds because names was filled in the same
        // order.
        binding.childList.setOnItemClickListener((parent, view, position, id) -> onChildSelected(children.get(position)));
    }

    private void onChildSelected(Child child) {
        UserPreferenceManager prefs = UserPreferenceManager.Companion.forUser(loggedInUserId, this);
        Intent intent;
        // The questionnaires flag is checked before tcFlow, so a pending tcFlow stays set when
        // questionnaires are opened.
        if (getIntent().getBooleanExtra("questionnaires", false)) {
            String type = getIntent().getStringExtra("type");
            intent = new Intent(this, QuestionnairesActivity.class);
            // Whizzard is matched ignoring case but always passed on in this exact spelling, with
            // isWizzards also set; any other type, including null, is passed through unchanged.
            if ("Whizzard".equalsIgnoreCase(type)) {
                intent.putExtra("isWizzards", true);
                intent.putExtra("type", "Whizzard");
            } else {
                intent.putExtra("type", type);
            }
            intent.putExtra("childId", child.getId());
        } else if (prefs.getTcFlow()) {
            // tcFlow is cleared before the certificate screen opens, so it diverts only this one
            // child choice.
            prefs.setTcFlow(false);
            intent = new Intent(this, TcFlowActivity.class);
            intent.putExtra("child_details", child);
        } else {
            // Any forword extra forces the plain contacts list; without it, the academic list is
            // used only when checkModule returns true for this code and user.
            if (getIntent().hasExtra("forword")
                    || !Common.INSTANCE.checkModule(this, "G7W64J", loggedInUserId)) {
                intent = new Intent(this, TagsContactsListActivity.class);
            } else {
                intent = new Intent(this, TagsContactsAcademicListActivity.class);
            }
            intent.putExtra("child_details", child);
            // forword and activity are copied only when present, so the next screen sees the same
            // presence or absence as this one did.
            if (getIntent().hasExtra("forword")) {
                intent.putExtra("forword", getIntent().getSerializableExtra("forword"));
            }
            if (getIntent().hasExtra("activity")) {
                intent.putExtra("activity", getIntent().getStringExtra("activity"));
            }
        }
        // The flag hands this screen's caller the next screen's result; it is used with plain
        // startActivity, and finish() then removes this screen from the stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closing without a choice sets no result.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

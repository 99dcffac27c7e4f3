/*
 * Builds the settings drawer's view. Each row gets a click handler that runs one action object,
 * and most actions receive a shared close callback that notifies the host through
 * SettingFragmentListener. The host takes that role by implementing the interface; onAttach keeps
 * it, and without it close does nothing. An expandable list offers the user's other accounts from
 * stored preferences. onDrawerOpen runs at view creation and can be called by the host afterwards;
 * it shows the children's profile row only to parents.
 */
package com.rennonor.SchoolDiary.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleExpandableListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.PreferenceManagerKt;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.compose.AppInfoAction;
import com.rennonor.SchoolDiary.activity.compose.ExternalLinksAction;
import com.rennonor.SchoolDiary.activity.compose.FaqLinkAction;
import com.rennonor.SchoolDiary.activity.compose.HelpLinkAction;
import com.rennonor.SchoolDiary.activity.compose.HomeLinkAction;
import com.rennonor.SchoolDiary.activity.compose.LanguageDialogAction;
import com.rennonor.SchoolDiary.activity.compose.OpenAboutAction;
import com.rennonor.SchoolDiary.activity.compose.OpenAuthorizedPeopleAction;
import com.rennonor.SchoolDiary.activity.compose.OpenChangePasswordAction;
import com.rennonor.SchoolDiary.activity.compose.OpenChildContactAction;
import com.rennonor.SchoolDiary.activity.compose.OpenFeedbackAction;
import com.rennonor.SchoolDiary.activity.compose.OpenMyProfileAction;
import com.rennonor.SchoolDiary.activity.compose.OpenSettingUpAction;
import com.rennonor.SchoolDiary.activity.compose.SyncDataAction;
import com.rennonor.SchoolDiary.activity.compose.TermsLinkAction;
import com.rennonor.SchoolDiary.databinding.SettingsFragmentBinding;
import com.rennonor.SchoolDiary.services.models.UserVariantBasicResponse;
import com.rennonor.SchoolDiary.util.Constants;
import com.rennonor.SchoolDiary.viewmodels.DashboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The settings drawer of the home screens: profile, children's profiles (parents), authorized
 * people, password, language, feedback, help, FAQ, links, terms, about, app info, the school
 * diary site, a data sync, the switch to the new home screen and to the user's other accounts.
 * Each entry closes the drawer
 * through SettingFragmentListener.itemClicked.
 */
public class SettingFragment extends Fragment {

    /** Told when an entry was chosen, so the host closes its drawer. */
    public interface SettingFragmentListener {
        void itemClicked();
    }

    private SettingsFragmentBinding binding;
    /**
     * Null when the host does not implement the interface; close checks for that.
     */
    private SettingFragmentListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not a listener is accepted without error.
        if (context instanceof SettingFragmentListener) {
            listener = (SettingFragmentListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SettingsFragmentBinding.inflate(inflater, container, false);
        Activity activity = requireActivity();
        // Read once here for the actions built below; onDrawerOpen reads the id again on each
        // call.
        long userId = AppRennonor.getLoggedInUserId();
        // A Function0 of Unit called from Java needs an explicit Unit.INSTANCE return.
        Function0<Unit> close = () -> {
            if (listener != null) listener.itemClicked();
            return Unit.INSTANCE;
        };
        on(binding.profileLayout, new OpenMyProfileAction(activity, close));
        on(binding.childProfileLayout, new OpenChildContactAction(activity, close));
        on(binding.authorizedPeopleLayout, new OpenAuthorizedPeopleAction(UserPreferenceManager.Companion.forUser(userId, activity), activity, close));
        on(binding.changePasswordLayout, new OpenChangePasswordAction(activity, close));
        // The language and app info rows get no close callback, so choosing them does not call
        // itemClicked here.
        on(binding.changeLanguageLayout, new LanguageDialogAction(activity));
        on(binding.feedbackLayout, new OpenFeedbackAction(activity, close));
        on(binding.helpLayout, new HelpLinkAction(activity, close));
        on(binding.faqLayout, new FaqLinkAction(activity, close));
        on(binding.linkLayout, new ExternalLinksAction(activity, close));
        on(binding.termsConditionLayout, new TermsLinkAction(activity, close));
        on(binding.aboutUsLayout, new OpenAboutAction(activity, userId, close));
        on(binding.appInfoLayout, new AppInfoAction(activity));
        on(binding.schoolDiaryLayout, new HomeLinkAction(activity, close));
        // The sync action gets a DashboardViewModel created directly, not through a
        // ViewModelProvider.
        on(binding.syncLayout, new SyncDataAction(new DashboardViewModel(), close));
        // The new-UI flag is saved before the home activity class is looked up and started.
        // FLAG_ACTIVITY_CLEAR_TOP and finish() leave the current screen closed.
        on(binding.changeUILayout, () -> {
            PreferenceManagerKt.INSTANCE.setUseNewUI(true, activity);
            activity.startActivity(new android.content.Intent(activity, Constants.getHomeActivity())
                    .setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP));
            activity.finish();
            return Unit.INSTANCE;
        });
        // The chat wallpaper row is always hidden here.
        binding.chatWallpeperLayout.setVisibility(View.GONE);
        showUsers(activity, close);
        // Runs once now, so the first display already matches the role.
        onDrawerOpen();
        return binding.getRoot();
    }

    /** The user's other accounts on this device; choosing one switches to it. */
    private void showUsers(Activity activity, Function0<Unit> close) {
        // The logged-in account is left out, and a null stored list leaves no accounts at all.
        java.util.ArrayList<UserVariantBasicResponse> others = new java.util.ArrayList<>();
        java.util.ArrayList<UserVariantBasicResponse> variants = PreferenceManagerKt.INSTANCE.getUserVariants(activity);
        if (variants != null) {
            for (UserVariantBasicResponse variant : variants) {
                if (variant.getId() != AppRennonor.getLoggedInUserId()) others.add(variant);
            }
        }
        // A single group header, the switch-user label, with every other account as its children.
        java.util.List<java.util.Map<String, String>> group = java.util.Collections.singletonList(
                java.util.Collections.singletonMap("name", getString(R.string.switch_user)));
        java.util.List<java.util.Map<String, String>> names = new java.util.ArrayList<>();
        for (UserVariantBasicResponse variant : others) {
            // An account shows its full name, plus " · " and the institute when one is set, so a
            // name and a school give "Name · School".
            names.add(java.util.Collections.singletonMap("name", variant.getFullName() + (variant.getInstituteName() == null ? "" : " · " + variant.getInstituteName())));
        }
        binding.usersListView.setAdapter(new SimpleExpandableListAdapter(activity,
                group, android.R.layout.simple_expandable_list_item_1, new String[]{"name"}, new int[]{android.R.id.text1},
                java.util.Collections.singletonList(names), android.R.layout.simple_list_item_1, new String[]{"name"}, new int[]{android.R.id.text1}));
        binding.usersListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // childPosition indexes others directly, because names was built from it in the same
            // order.
            new OpenSettingUpAction(activity, others.get(childPosition), close).invoke();
            return true;
        });
        // With no other accounts, the whole list is hidden.
        binding.usersListView.setVisibility(others.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Wraps an action as a click listener; the action's Unit result is ignored.
     */
    private void on(View view, Function0<Unit> action) {
        view.setOnClickListener(v -> action.invoke());
    }

    /** Shows the entries that fit the logged-in user's role, each time the drawer opens. */
    public void onDrawerOpen() {
        // Guards calls made before onCreateView has run.
        if (binding == null) return;
        String role = UserPreferenceManager.Companion.forUser(AppRennonor.getLoggedInUserId(), requireContext()).getUserRole();
        // Only the role "user", in any letter case, counts as a parent; every other role, or a
        // null one, hides the row.
        boolean parent = "user".equalsIgnoreCase(role);
        binding.childProfileLayout.setVisibility(parent ? View.VISIBLE : View.GONE);
    }
}

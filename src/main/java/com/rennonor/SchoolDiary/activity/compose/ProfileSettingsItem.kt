/*
 * Renders the profile popup's settings menu inside a lazy list item. It shows an optional block of
 * the user's switchable variants, then a fixed-order run of SettingOption rows separated by
 * Dividers. Which rows appear depends on the current user's role (read from per-user preferences),
 * on a check for the "EURO73" module, and on the build flavor constant. Each row gets an action
 * object built from the activity, and most also get the closePopop callback. Because userVariants
 * is observed as state, the switcher block recomposes whenever that LiveData emits.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.ExitToApp
import androidx.compose.material.icons.outlined.Face
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.util.Common
import com.rennonor.SchoolDiary.util.Constants
import com.rennonor.SchoolDiary.viewmodels.DashboardViewModel
import java.util.Locale

/**
 * Settings list of the profile popup. The account switcher at the top is only shown
 * when the logged-in user has other user variants.
 */
@Composable
fun LazyItemScope.ProfileSettingsItem(viewModel: DashboardViewModel, loggedInUserId: Long, context: Activity, closePopop: () -> Unit) {
    // observeAsState starts from the LiveData's current value, which may be null, so isNullOrEmpty
    // hides the switcher both before a value arrives and when the list is empty.
    if (!viewModel.userVariants.observeAsState().value.isNullOrEmpty()) {
        Row(modifier = Modifier.padding(16.dp)) {
            Spacer(modifier = Modifier.width(16.dp))
            Icon(Icons.Outlined.ExitToApp, "")
            Spacer(modifier = Modifier.width(32.dp))
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = context.getString(R.string.switch_user), style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF151515)
                ), modifier = Modifier.padding(top = 4.dp))
            }
        }
        // This Divider separates the switcher heading from the variant rows. The Divider after the
        // loop closes the block before the fixed options.
        Divider()

        // The LiveData is observed a second time here. The safe call tolerates null even though
        // the enclosing check already required a non-empty list.
        viewModel.userVariants.observeAsState().value?.forEach { variant ->
            Box(modifier = Modifier.fillMaxWidth().clickable {
                // Each tap builds a fresh OpenSettingUpAction for that variant, with the
                // closePopop callback, and invokes it immediately. The clickable Box spans the
                // full row width.
                OpenSettingUpAction(context, variant, closePopop).invoke()
            }) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    // Every variant shows the same bundled avatar drawable. The variant data only
                    // supplies the text lines.
                    Image(
                        painter = painterResource(R.drawable.user_avatar_50),
                        contentDescription = "image description",
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier
                            .shadow(4.dp, ambientColor = Color(0x40000000), spotColor = Color(0x40000000))
                            .clip(CircleShape)
                            .width(54.dp)
                            .height(54.dp))
                    Spacer(modifier = Modifier.width(16.dp))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(text = variant.fullName, style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            color = Color(0xFF151515)
                        ))
                        // A null institute name becomes an empty string, so the Text still takes
                        // its slot in the column.
                        Text(text = variant.instituteName ?: "", style = TextStyle(
                            fontSize = 14.sp,
                            color = Color(0xFF151515)
                        ))
                        Text(text = variant.role.uppercase(Locale.getDefault()), style = TextStyle(
                            fontSize = 12.sp,
                            color = Color(0xFF151515)
                        ))
                    }
                }
            }
        }
        Divider()
    }


    // Preferences are loaded for loggedInUserId. Every role check below dereferences currentUser
    // with !!, so a missing current user throws NullPointerException during composition.
    val userPref = UserPreferenceManager.forUser(loggedInUserId, context)

    // Profile, change password, about us, sync, terms, about, app info, language and old UI rows
    // always show. All other rows depend on role, module or flavor.
    SettingOption(icon = Icons.Outlined.Person, title = context.getString(R.string.profile), clickAction = OpenMyProfileAction(context, closePopop))

    // The role comparison ignores case, so "User" or "USER" also unlocks the children and
    // authorized-person rows.
    if (userPref.currentUser!!.role.equals("user", true)) {
        // Each conditional block emits its own leading Divider. A hidden row therefore leaves no
        // stray separator behind.
        Divider()
        SettingOption(icon = Icons.Outlined.Face, title = context.getString(R.string.children_profile), clickAction = OpenChildContactAction(context, closePopop))
        Divider()
        // Unlike the other actions, this one receives the loaded preferences along with the
        // activity.
        SettingOption(icon = Icons.Outlined.Warning, title = context.getString(R.string.authorized_person), clickAction = OpenAuthorizedPeopleAction(userPref, context, closePopop))
    }

    Divider()
    SettingOption(icon = Icons.Outlined.Lock, title = context.getString(R.string.change_password), clickAction = OpenChangePasswordAction(context, closePopop))

    // Location selection is gated by the same case-insensitive "user" role as the children rows,
    // but it sits after change password.
    if (userPref.currentUser!!.role.equals("user", true)) {
        Divider()
        SettingOption(icon = Icons.Outlined.LocationOn, title = context.getString(R.string.select_Location), clickAction = OpenLocationSelectAction(context, closePopop))
    }

    // Feedback needs all three conditions at once. The role must not be transportSubadmin, the
    // EURO73 module check must be false, and the flavor must not be Euro_Daycarez. For example, a
    // "user" on the Daycarez flavor without the module sees it.
    if (!userPref.currentUser!!.role.equals("transportSubadmin", true) && !Common.checkModule(context, "EURO73", loggedInUserId) && Constants.APP_FLAVOR != Constants.AppFlavor.Euro_Daycarez) {
        Divider()
        SettingOption(icon = Icons.Outlined.Email, title = context.getString(R.string.feedback_text), clickAction = OpenFeedbackAction(context, closePopop))
    }

    Divider()
    SettingOption(icon = Icons.Outlined.Info, title = context.getString(R.string.about_us), clickAction = OpenAboutAction(context, loggedInUserId, closePopop))

    // Help uses the feedback conditions and also excludes the Daycarez flavor. On Daycarez,
    // feedback appears but help does not.
    if (!userPref.currentUser!!.role.equals("transportSubadmin", true) && !Common.checkModule(context, "EURO73", loggedInUserId) && Constants.APP_FLAVOR != Constants.AppFlavor.Euro_Daycarez && Constants.APP_FLAVOR != Constants.AppFlavor.Daycarez) {
        Divider()
        SettingOption(icon = Icons.Outlined.Call, title = context.getString(R.string.help), clickAction = HelpLinkAction(context, closePopop))
    }

    // The FAQ row depends only on the flavor, so every role sees it outside Euro_Daycarez.
    if (Constants.APP_FLAVOR != Constants.AppFlavor.Euro_Daycarez) {
        Divider()
        SettingOption(icon = Icons.Outlined.Info, title = context.getString(R.string.faq), clickAction = FaqLinkAction(context, closePopop))
    }
    Divider()
    // The sync action receives the view model rather than the activity. Like the rows below, it
    // passes a drawable through res in addition to the icon.
    SettingOption(icon = Icons.Outlined.ExitToApp, title = context.getString(R.string.sync_all_data), clickAction = SyncDataAction(viewModel, closePopop), res = R.drawable.sync)
    if (!Common.checkModule(context, "EURO73", loggedInUserId)) {
        Divider()
        // The title switches on isCollege: college_links when true, school_links otherwise. The
        // whole row is hidden whenever the EURO73 module check is true.
        SettingOption(icon = Icons.Outlined.ExitToApp, title = context.getString(if (userPref.currentUser!!.isCollege) R.string.college_links else R.string.school_links), clickAction = ExternalLinksAction(context, closePopop))
    }

    Divider()
    SettingOption(icon = Icons.Outlined.ExitToApp, title = context.getString(R.string.terms_and_condition), clickAction = TermsLinkAction(context, closePopop), res = R.drawable.terms_and_conditions)

    Divider()
    SettingOption(icon = Icons.Outlined.ExitToApp, title = context.getString(R.string.about), clickAction = HomeLinkAction(context, closePopop), res = R.drawable.school_diary_icon)

    Divider()
    // AppInfoAction, LanguageDialogAction and SwitchToOldUiAction receive only the activity,
    // without the closePopop callback the earlier rows get.
    SettingOption(icon = Icons.Outlined.ExitToApp, title = context.getString(R.string.app_info), clickAction = AppInfoAction(context), res = R.drawable.vector_mobile)

    Divider()
    // Icons.Default is written fully qualified here and refers to the filled icon set, while the
    // other rows use outlined icons.
    SettingOption(icon = androidx.compose.material.icons.Icons.Default.Info, title = context.getString(R.string.change_language), clickAction = LanguageDialogAction(context), res = R.drawable.language)

    Divider()
    // Switching to the old UI is the last row, so it ends the menu after a final Divider.
    SettingOption(icon = Icons.Outlined.ExitToApp, title = context.getString(R.string.profile_switch_to_old_ui), clickAction = SwitchToOldUiAction(context), res = R.drawable.switch_ui)
}

/*
 * Drives the fee screens under Robolectric through the AppDriver helpers and checks what each
 * screen shows or starts and which requests reached the test server. Each test first posts to the
 * server's __reset path and usually logs a user in with sessionWithChildren. It then starts one
 * activity with the extras that screen reads, polls with settle until asynchronous loading lands,
 * and asserts on views, toasts, the next started intent or the server's __requests log. The
 * gateway tests share gatewayIntent, which builds a payment intent directly instead of going
 * through the fee list. The private helpers find the details sheet fragment, fake a subresource
 * request and search a view tree for a WebView.
 */
package com.rennonor.SchoolDiary;

import static com.rennonor.SchoolDiary.AppDriver.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.RecyclerView;

import com.rennonor.SchoolDiary.activity.GatewayWebViewActivity;
import com.rennonor.SchoolDiary.activity.TcFlowActivity;
import com.rennonor.SchoolDiary.activity.compose.feeDashBoard.FeeDashBoardWebViewActivity;
import com.rennonor.SchoolDiary.activity.v2.FeesActivity;
import com.rennonor.SchoolDiary.activity.v2.RazorPaymentGatewayActivity;
import com.rennonor.SchoolDiary.activity.v3.LoanWebViewActivity;
import com.rennonor.SchoolDiary.activity.v3.TransactionHistoryActivity;
import com.rennonor.SchoolDiary.dialogs.TransactionHistoryBottomSheet;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.Payment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Fees and payments: the fee list, paying, the gateway page, the history, the fee dashboard and the TC request. */
@RunWith(RobolectricTestRunner.class)
public class FeesTest {
  /**
   * Application context from Robolectric, set anew before each test and used to build every intent
   * here and to write preferences.
   */
  private Context context;

  /**
   * Runs before each test, so the later checks of the __requests log only see a server state set
   * up at the start of that test.
   */
  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    server("POST", "__reset");
  }

  @Test
  public void feesShowTheChildsCurrentYearTotalAndItsPayments() throws Exception {
    Child child = AppDriver.sessionWithChildren("parent@school.example", "parent123").getChildByID(1001L);
    Activity fees = AppDriver.start(new Intent(context, FeesActivity.class).putExtra("child_details", child));
    GridView grid = fees.findViewById(R.id.gridview);
    // settle returns whether the condition came true within 10000 ms; asserting it makes a timeout
    // fail here rather than at a confusing later line.
    assertTrue(AppDriver.settle(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2, 10000));
    String screen = AppDriver.screen(fees);
    // The total is matched as the label string, a space, then the amount written as a double, so
    // 30000 must render as "30000.0".
    assertTrue(screen, screen.contains(fees.getString(R.string.total_fees_rs) + " 30000.0"));
    // The child id 1001 passed in child_details must appear in the fee request path.
    assertTrue(server("GET", "__requests").contains("/fees/child/1001"));
  }

  @Test
  public void payingASelectedFeeOpensTheGatewayTheServerOffersForFees() throws Exception {
    Child child = AppDriver.sessionWithChildren("parent@school.example", "parent123").getChildByID(1001L);
    Activity fees = AppDriver.start(new Intent(context, FeesActivity.class).putExtra("child_details", child));
    GridView grid = fees.findViewById(R.id.gridview);
    // Waits for both fee rows before a row view is built at position 1.
    AppDriver.settle(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2, 10000);
    // Term 2 (unpaid) is ticked on its row.
    View row = grid.getAdapter().getView(1, null, grid);
    row.findViewById(R.id.selectAllCheckBox).performClick();
    // Pay is an options menu item, so it is clicked through the activity shadow rather than a
    // view.
    shadowOf(fees).clickMenuItem(R.id.action_pay);
    // nextStarted waits up to the given time for the next activity the app starts and yields its
    // intent, or null when nothing starts, as the 500 ms check further down relies on.
    Intent next = AppDriver.nextStarted(10000);
    assertNotNull(next);
    assertEquals(RazorPaymentGatewayActivity.class.getName(), next.getComponent().getClassName());
    @SuppressWarnings("unchecked")
    ArrayList<Payment> paid = (ArrayList<Payment>) next.getSerializableExtra("fees_option");
    assertEquals(1, paid.size());
    assertEquals(712L, paid.get(0).getId());
    // The gateway lookup must carry type=0 for fees, the same 0 that gatewayIntent passes as
    // tag_ids.
    assertTrue(server("GET", "__requests").contains("type=0"));
  }

  @Test
  public void theGatewayPageLoadsForTheSelectedFeesAndItsSuccessReturnCloses() throws Exception {
    Activity gateway = AppDriver.start(gatewayIntent());
    WebView web = gateway.findViewById(R.id.googleWebView);
    assertEquals("https://pay.example/fees/pay?type=0&ids=712", shadowOf(web).getLastLoadedUrl());
    // The return URL is fed straight to the WebViewClient, as the page would navigate after
    // paying; its path matches the returnUrl extra /fees/return and success=true must finish the
    // activity.
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://portal.example/fees/return?success=true");
    assertTrue(gateway.isFinishing());
  }

  @Test
  public void transactionHistoryListsOnlyTheFeePaymentsWithTheChildsName() throws Exception {
    AppDriver.sessionWithChildren("parent@school.example", "parent123");
    // isStore false asks for fee payments rather than store purchases.
    Activity history = AppDriver.start(new Intent(context, TransactionHistoryActivity.class).putExtra("isStore", false));
    RecyclerView list = history.findViewById(R.id.recyclerView);
    // The first wait only needs any row to arrive.
    assertTrue(AppDriver.settle(() -> list.getAdapter().getItemCount() > 0, 10000));
    // This condition never holds, so the call just lets 300 ms of work run; a second batch of rows
    // arriving late would then raise the count checked next.
    AppDriver.settle(() -> false, 300);
    // Exactly one row: every other entry in the server's history must be filtered out.
    assertEquals(1, list.getAdapter().getItemCount());
    String screen = AppDriver.screen(history);
    assertTrue(screen, screen.contains("Aarav"));
  }

  @Test
  public void tappingAHistoryRowShowsThatPaymentsDetails() throws Exception {
    AppDriver.sessionWithChildren("parent@school.example", "parent123");
    Activity history = AppDriver.start(new Intent(context, TransactionHistoryActivity.class).putExtra("isStore", false));
    RecyclerView list = history.findViewById(R.id.recyclerView);
    // A view holder for position 0 exists only after data arrived and the row was laid out, so
    // this one wait covers both.
    assertTrue(AppDriver.settle(() -> list.findViewHolderForAdapterPosition(0) != null, 10000));
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    FragmentManager fragments = ((FragmentActivity) history).getSupportFragmentManager();
    // Showing a dialog fragment is committed asynchronously, so the wait covers both the fragment
    // being added and its view being created.
    assertTrue(AppDriver.settle(() -> !fragments.getFragments().isEmpty() && fragments.getFragments().get(0).getView() != null, 10000));
    View sheet = fragments.getFragments().get(0).getView();
    // TXN-711 is the transaction id expected for the first row.
    assertEquals("TXN-711", ((TextView) sheet.findViewById(R.id.transactionId)).getText().toString());
  }

  @Test
  public void aPaymentsDetailsSheetClosesRatherThanShowBlankWhenTheScreenIsRecreated() throws Exception {
    AppDriver.sessionWithChildren("parent@school.example", "parent123");
    // Built with an ActivityController instead of AppDriver.start so the same screen can be
    // recreated below; history.get() then returns the new instance.
    ActivityController<TransactionHistoryActivity> history = Robolectric.buildActivity(TransactionHistoryActivity.class,
        new Intent(context, TransactionHistoryActivity.class).putExtra("isStore", false)).setup();
    RecyclerView list = history.get().findViewById(R.id.recyclerView);
    assertTrue(AppDriver.settle(() -> list.findViewHolderForAdapterPosition(0) != null, 10000));
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    assertTrue(AppDriver.settle(() -> detailsSheet(history.get()) != null, 10000));
    // Recreation restores saved fragments, so a details sheet would otherwise come back; the wait
    // below passes only once no TransactionHistoryBottomSheet remains.
    history.recreate();
    assertTrue(AppDriver.settle(() -> detailsSheet(history.get()) == null, 10000));
  }

  @Test
  public void transferCertificateRequestLoadsWithTheStaffRoleAndTheServersToken() throws Exception {
    AppDriver.sessionWithChildren("teacher@school.example", "teacher123");
    Activity tc = AppDriver.start(new Intent(context, TcFlowActivity.class));
    WebView web = tc.findViewById(R.id.webview);
    assertTrue(AppDriver.settle(() -> shadowOf(web).getLastLoadedUrl() != null, 10000));
    String url = shadowOf(web).getLastLoadedUrl();
    // userRole comes from the staff login and must be the first parameter, with more parameters
    // following.
    assertTrue(url, url.startsWith("https://app.example/ng/transfer-certificate/request-list?userRole=teacher&"));
    // userId=201 is the logged-in staff user, and the token must be the one fetched by the
    // JWTToken request checked next.
    assertTrue(url, url.contains("&userId=201&token=ey"));
    assertTrue(server("GET", "__requests").contains("JWTToken/GetJWTToken"));
  }

  @Test
  public void feeDashboardLoadsTheDashboardWithTheServersToken() throws Exception {
    AppDriver.sessionWithChildren("principal@school.example", "principal123");
    // tag_ids is fees and the flags are CLEAR_TOP with SINGLE_TOP; the WebView is looked up by
    // walking the window afterwards rather than by id.
    Activity dashboard = AppDriver.start(new Intent(context, FeeDashBoardWebViewActivity.class)
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("tag_ids", "fees"));
    // A one-element array lets the lambda keep the WebView it finds, since a lambda cannot assign
    // a local variable.
    WebView[] web = new WebView[1];
    // Each poll searches the window again, so a WebView that is added after start is still found;
    // it must also have loaded a URL.
    assertTrue(AppDriver.settle(() -> (web[0] = webViewIn(dashboard.getWindow().getDecorView())) != null
        && shadowOf(web[0]).getLastLoadedUrl() != null, 10000));
    assertTrue(shadowOf(web[0]).getLastLoadedUrl(), shadowOf(web[0]).getLastLoadedUrl().startsWith("https://fees.example/React/Dashboard?token=ey"));
  }

  @Test
  public void anExpiredSessionGivesTheTransferCertificateScreenTheUnauthorizedMessage() throws Exception {
    AppDriver.sessionWithChildren("teacher@school.example", "teacher123");
    // The test expects the server to reject this authorization, so the token request fails.
    PreferenceManagerKt.INSTANCE.setAuthorization("expired-session", context);
    Activity tc = AppDriver.start(new Intent(context, TcFlowActivity.class));
    String unauthorized = tc.getString(R.string.unauthorized_access);
    assertTrue(AppDriver.settle(() -> unauthorized.equals(ShadowToast.getTextOfLatestToast()), 10000));
    // A null last URL means the WebView never loaded any page.
    assertEquals(null, shadowOf((WebView) tc.findViewById(R.id.webview)).getLastLoadedUrl());
  }

  @Test
  public void payingWithNoFeeTickedAsksForOneAndOpensNoGateway() throws Exception {
    Child child = AppDriver.sessionWithChildren("parent@school.example", "parent123").getChildByID(1001L);
    Activity fees = AppDriver.start(new Intent(context, FeesActivity.class).putExtra("child_details", child));
    GridView grid = fees.findViewById(R.id.gridview);
    AppDriver.settle(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2, 10000);
    // Clears the log after the list has loaded, so only requests caused by the pay tap can match
    // below.
    server("DELETE", "__requests");
    shadowOf(fees).clickMenuItem(R.id.action_pay);
    assertEquals(fees.getString(R.string.please_select_atleast_one_field), ShadowToast.getTextOfLatestToast());
    // A short 500 ms wait is enough because no activity may start at all.
    assertEquals(null, AppDriver.nextStarted(500));
    assertFalse(server("GET", "__requests").contains("paymentgateway/gateways"));
  }

  @Test
  public void aFailedOrCancelledPaymentClosesTheGatewayPageWithItsMessage() throws Exception {
    // The same intent is used to start two separate gateway activities.
    Intent intent = gatewayIntent();
    Activity failed = AppDriver.start(intent);
    WebView web = failed.findViewById(R.id.googleWebView);
    // success=false on the return URL must show the failure toast and finish.
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://portal.example/fees/return?success=false");
    assertEquals("Transaction failed.", ShadowToast.getTextOfLatestToast());
    assertTrue(failed.isFinishing());

    Activity cancelled = AppDriver.start(intent);
    // The home button asks for confirmation in an alert dialog; its positive button confirms the
    // cancel.
    shadowOf(cancelled).clickMenuItem(android.R.id.home);
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The result is not asserted here because the finishing check below asserts it.
    AppDriver.settle(cancelled::isFinishing, 2000);
    assertEquals("Transaction cancelled.", ShadowToast.getTextOfLatestToast());
    assertTrue(cancelled.isFinishing());
  }

  @Test
  public void theLoanPageStaysOpenWhenAnImageFailsAndHandsAPhoneLinkToAnApp() throws Exception {
    AppDriver.sessionWithChildren("parent@school.example", "parent123");
    Activity loan = AppDriver.start(new Intent(context, LoanWebViewActivity.class).putExtra("url", "https://loans.example/apply"));
    WebView web = loan.findViewById(R.id.loanWebView);
    WebViewClient client = shadowOf(web).getWebViewClient();
    // The error is for a subresource, with isForMainFrame false, and the error object is null; the
    // page must stay open.
    client.onReceivedError(web, subresource("https://loans.example/logo.png"), null);
    assertFalse(loan.isFinishing());
    // A tel: link must leave the WebView as an ACTION_VIEW intent carrying the same URI instead of
    // being loaded.
    client.shouldOverrideUrlLoading(web, "tel:123");
    Intent dial = AppDriver.nextStarted(2000);
    assertNotNull(dial);
    assertEquals(Intent.ACTION_VIEW, dial.getAction());
    assertEquals("tel:123", dial.getDataString());
    assertFalse(loan.isFinishing());
  }

  /** Term 2 of Aarav's fees to be paid through PayPhi, as FeesActivity opens the gateway's page. */
  private Intent gatewayIntent() throws Exception {
    // The child comes from a real login so child_details holds session data.
    Child child = AppDriver.sessionWithChildren("parent@school.example", "parent123").getChildByID(1001L);
    Payment payment = new Payment();
    payment.setId(712L);
    // tag_ids 0 marks fees, Url is the page base, returnUrl the path that ends the payment and
    // activity names the caller; fees_option holds one Payment with only id 712 set, which yields
    // ids=712 in the loaded URL.
    return new Intent(context, GatewayWebViewActivity.class)
        .putExtra("tag_ids", "0").putExtra("PaymentGateway", "PayPhi")
        .putExtra("Url", "https://pay.example/fees/pay").putExtra("returnUrl", "/fees/return")
        .putExtra("child_details", child).putExtra("fees_option", new ArrayList<>(List.of(payment))).putExtra("activity", "FeesActivity");
  }

  /** The payment details sheet the history screen holds; null if none. */
  private static TransactionHistoryBottomSheet detailsSheet(FragmentActivity activity) {
    // Each fragment's type is checked instead of taking index 0, so another fragment is never
    // returned and null means no sheet is held.
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (f instanceof TransactionHistoryBottomSheet) return (TransactionHistoryBottomSheet) f;
    }
    return null;
  }

  /** A page's request for one of its images or scripts, not for the page itself. */
  private static WebResourceRequest subresource(String url) {
    // isForMainFrame false is what marks this as an image or script request; the other members
    // return fixed plain values, with headers as an empty immutable map.
    return new WebResourceRequest() {
      @Override public Uri getUrl() { return Uri.parse(url); }
      @Override public boolean isForMainFrame() { return false; }
      @Override public boolean isRedirect() { return false; }
      @Override public boolean hasGesture() { return false; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
    };
  }

  /**
   * Depth-first search: returns the view itself if it is a WebView, otherwise the first WebView
   * found among its children in order, or null when there is none.
   */
  private static WebView webViewIn(View view) {
    if (view instanceof WebView) return (WebView) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }
}

/*
 * Drives the store's checkout, payment, order and exchange screens under Robolectric against the
 * server that AppDriver talks to. Each test starts one activity with the extras its caller would
 * pass, then clicks views or Compose semantics nodes. It then checks the next started intent, a
 * finishing screen's result intent, the exchange data saved in ExchangeStorePreferenceManager, or
 * the request text AppDriver.requests() returns. The shared context and child come from setUp.
 * addToCart and order86 run the app's own StoreTask classes through TaskExecutor and wait on a
 * list their listener fills. tap, find and text search the Compose semantics trees of every open
 * window.
 */
package com.rennonor.SchoolDiary;

import static com.rennonor.SchoolDiary.AppDriver.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennonor.SchoolDiary.activity.compose.exchange.ExchangeStoreActivity;
import com.rennonor.SchoolDiary.activity.compose.exchange.prefs.ExchangeStorePreferenceManager;
import com.rennonor.SchoolDiary.activity.store.DamagedProductActivity;
import com.rennonor.SchoolDiary.activity.store.DeliveryAddressActivity;
import com.rennonor.SchoolDiary.activity.store.MyOrderHelpScreen;
import com.rennonor.SchoolDiary.activity.store.MyOrdersActivity;
import com.rennonor.SchoolDiary.activity.store.OrderDetailsActivity;
import com.rennonor.SchoolDiary.activity.store.PaymentGatewaySelectionActivity;
import com.rennonor.SchoolDiary.activity.store.SummaryScreenActivity;
import com.rennonor.SchoolDiary.activity.store.WrongItemReceivedActivity;
import com.rennonor.SchoolDiary.activity.v2.RazorPaymentGatewayActivity;
import com.rennonor.SchoolDiary.activity.v3.StoreProductsListActivity;
import com.rennonor.SchoolDiary.async.StoreTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.CartAdd;
import com.rennonor.SchoolDiary.pojo.CartCheckOut;
import com.rennonor.SchoolDiary.pojo.CheckOut;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.MyOrders;
import com.rennonor.SchoolDiary.pojo.StoreProduct;
import com.rennonor.SchoolDiary.services.models.ExchangeItem;
import com.rennonor.SchoolDiary.services.models.ReturnOrExchangeType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The store's checkout and orders: the delivery address and checkout, the payment summary and its
 * gateway, my orders and their help, one order's details, and the exchange or return of its items.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreOrdersTest {
  /**
   * The Robolectric application, used to build every intent and to run the store tasks.
   */
  private Context context;
  /**
   * The session's child with id 1001; its id is the childId the request checks expect, such as
   * store/myorders/?childId=1001.
   */
  private Child child;

  /**
   * Runs before each test, so every test starts after the same __reset call and with a new session
   * for the same parent.
   */
  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    server("POST", "__reset");
    // getChildByID picks child 1001 out of the children the session returns for this parent.
    child = AppDriver.sessionWithChildren("parent@school.example", "parent123").getChildByID(1001L);
  }

  @Test
  public void myOrdersListTheChildsOrdersAndOpenOne() throws Exception {
    Activity orders = AppDriver.start(new Intent(context, MyOrdersActivity.class)
        .putExtra("child_details", child).putExtra("vendorId", 81L));
    RecyclerView list = orders.findViewById(R.id.recyclerView);
    // A holder at adapter position 0 exists only once the orders have arrived and the list has
    // laid out its first row; the wait allows up to 10000 ms.
    assertTrue(AppDriver.settle(() -> list.findViewHolderForAdapterPosition(0) != null, 10000));
    String screen = AppDriver.screen(orders);
    // The screen text is passed as the message, so a failed check prints what was actually shown.
    assertTrue(screen, screen.contains("86") && screen.contains("PAY-86") && screen.contains("School Shirt"));
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewOrderDetails).performClick();
    Intent next = AppDriver.nextStarted(2000);
    assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
    // The clicked row hands its MyOrders object on under "tag_ids"; order 86 is the first row
    // here.
    assertEquals(86L, ((MyOrders) next.getSerializableExtra("tag_ids")).getOrderId());
    assertTrue(AppDriver.requests().contains("store/myorders/?childId=1001"));
  }

  @Test
  public void myOrdersHelpOpensTheHelpScreen() throws Exception {
    // Unlike the list test, no vendorId extra is given; the help menu item works without it.
    Activity orders = AppDriver.start(new Intent(context, MyOrdersActivity.class).putExtra("child_details", child));
    // clickMenuItem invokes the options item as if the toolbar's help action were pressed.
    shadowOf(orders).clickMenuItem(R.id.action_help);
    Intent next = AppDriver.nextStarted(2000);
    assertEquals(MyOrderHelpScreen.class.getName(), next.getComponent().getClassName());
    // The captured intent is started as a real activity, so the help screen's own text is checked
    // and not just the intent's target.
    Activity help = AppDriver.start(next);
    assertTrue(AppDriver.screen(help).contains(help.getString(R.string.help)));
  }

  @Test
  public void orderDetailsShowTheProductsAndOpenTheirExchange() throws Exception {
    // order86() reads the order from the server through the same task the orders screen uses, so
    // the details screen gets a fully filled MyOrders.
    Activity details = AppDriver.start(new Intent(context, OrderDetailsActivity.class)
        .putExtra("tag_ids", order86()).putExtra("CHILDID", 1001L));
    RecyclerView list = details.findViewById(R.id.recyclerView);
    assertTrue(AppDriver.settle(() -> list.findViewHolderForAdapterPosition(0) != null, 5000));
    String screen = AppDriver.screen(details);
    // Checks the product name, the size S and the child's name Aarav on the one row.
    assertTrue(screen, screen.contains("School Shirt") && screen.contains("S") && screen.contains("Aarav"));
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.forward).performClick();
    Intent next = AppDriver.nextStarted(2000);
    assertEquals(ExchangeStoreActivity.class.getName(), next.getComponent().getClassName());
    // The (long) cast selects assertEquals(long, long) instead of the Object overload, which would
    // compare a Long with an Integer-boxed literal.
    assertEquals(1001L, (long) ((Child) next.getSerializableExtra("child_details")).getId());
  }

  @Test
  public void collectingAtSchoolChecksOutTheCartAndOpensItsPayment() throws Exception {
    // Two of SKU 841 go into the server's cart first; with 450.0 as the intent's total_price, the
    // 900.0 asserted below must come from the server's checkout of this cart.
    addToCart(841L, 2);
    Activity address = AppDriver.start(cartCheckoutIntent());
    address.findViewById(R.id.collectFromSchool).performClick();
    // deliveredAddress2 is the confirm button of the collect-from-school choice.
    address.findViewById(R.id.deliveredAddress2).performClick();
    Intent next = AppDriver.nextStarted(10000);
    assertEquals(PaymentGatewaySelectionActivity.class.getName(), next.getComponent().getClassName());
    CheckOut checkOut = (CheckOut) next.getSerializableExtra("tag_ids");
    assertTrue(checkOut.getOrderId() > 0);
    assertEquals(900.0, checkOut.getTotalAmount(), 0.001);
    String sent = AppDriver.requests();
    // The request log holds the body as an escaped string, so the match looks for
    // \"deliverToAddress\":false with the backslashes included.
    assertTrue(sent, sent.contains("\\\"deliverToAddress\\\":false"));
  }

  @Test
  public void deliveringHomeSendsTheAddressFoundForThePin() throws Exception {
    addToCart(841L, 1);
    Activity address = AppDriver.start(cartCheckoutIntent());
    // Choosing home delivery brings in the address form and starts the pin lookup.
    address.findViewById(R.id.deliveredToAddress).performClick();
    // The user's saved pin (411001) is looked up and gives the state and city.
    assertTrue(AppDriver.settle(() -> AppDriver.requests().contains("store/address/pincodes/411001"), 5000));
    // The condition never holds, so this only gives the lookup's answer time to fill state and
    // city before the form is sent.
    AppDriver.settle(() -> false, 1000);
    ((EditText) address.findViewById(R.id.colonyText)).setText("Shivaji Nagar");
    address.findViewById(R.id.deliveredAddress).performClick();
    Intent next = AppDriver.nextStarted(10000);
    assertNotNull(next);
    assertEquals(PaymentGatewaySelectionActivity.class.getName(), next.getComponent().getClassName());
    String sent = AppDriver.requests();
    // The verify call carries vendor 81 and the country, state and city that the lookup of pin
    // 411001 returned.
    assertTrue(sent, sent.contains("store/address/verify?vendorId=81&country=India&state=Maharashtra&city=Pune&pincode=411001"));
    assertTrue(sent, sent.contains("\\\"pincode\\\":\\\"411001\\\"") && sent.contains("Shivaji Nagar"));
  }

  @Test
  public void proceedingToPayOpensTheGatewayTheServerOffersForTheOrder() throws Exception {
    // Gson fills CheckOut straight from JSON, so the order id, amounts and tax need no setters.
    CheckOut checkOut = new Gson().fromJson("{\"statusCode\":0,\"orderId\":86,\"cartAmount\":450.0,\"tax\":22.5,\"totalAmount\":450.0}", CheckOut.class);
    Activity payment = AppDriver.start(new Intent(context, PaymentGatewaySelectionActivity.class)
        .putExtra("child_details", child).putExtra("tag_ids", checkOut).putExtra("isFromKit", false).putExtra("vendorId", 81L));
    // The tax of 22.5 from the CheckOut extra is expected to be shown on the screen.
    assertTrue(AppDriver.screen(payment).contains("22.5"));
    payment.findViewById(R.id.proceedToPay).performClick();
    Intent next = AppDriver.nextStarted(10000);
    assertEquals(RazorPaymentGatewayActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(86L, ((CheckOut) next.getSerializableExtra("tag_ids")).getOrderId());
    // RazorPaymentGatewayActivity is told by "WhichScreen" that the payment comes from the store.
    assertEquals("Store", next.getStringExtra("WhichScreen"));
    // The gateway is chosen from the server's paymentgateway/gateways answer, not fixed on the
    // screen.
    assertTrue(AppDriver.requests().contains("paymentgateway/gateways"));
  }

  @Test
  public void aMissingItemIsSummarisedForItsExchange() throws Exception {
    Activity exchange = AppDriver.start(new Intent(context, ExchangeStoreActivity.class)
        .putExtra("tag_ids", order86()).putExtra("child_details", child));
    // Waits for the product row of the exchange list, whose text holds " 1 · S".
    assertTrue(AppDriver.settle(() -> AppDriver.screen(exchange).contains(" 1 · S"), 10000));
    // The first node with a toggleable state is the row's checkbox; tap climbs to an ancestor with
    // a click action if the node itself has none.
    assertTrue(tap(n -> n.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())));
    assertTrue(tap(n -> text(n, exchange.getString(R.string.select_a_reason))));
    assertTrue(tap(n -> text(n, exchange.getString(R.string.missing_item))));
    assertTrue(tap(n -> text(n, exchange.getString(R.string.proceed))));
    // tap has already run the main looper after the click, so the started intent is read straight
    // from the application's shadow.
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(SummaryScreenActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(81L, next.getLongExtra("vendorId", 0));
    // A new manager reads what the exchange screen saved, so these checks go through the stored
    // data rather than the screen's memory.
    ExchangeStorePreferenceManager prefs = new ExchangeStorePreferenceManager(context);
    assertEquals(ReturnOrExchangeType.MISSING_ITEM, prefs.getSummary().get(0).getReturnOrExchangeType());
    assertEquals(1, prefs.getSummary().size());
    // The order id is saved with the summary, for the return request to use later.
    assertEquals(86L, prefs.getOrderId());
  }

  @Test
  public void aSizeExchangeIsSummarisedWithTheSizeChosen() throws Exception {
    Activity exchange = AppDriver.start(new Intent(context, ExchangeStoreActivity.class)
        .putExtra("tag_ids", order86()).putExtra("child_details", child));
    assertTrue(AppDriver.settle(() -> AppDriver.screen(exchange).contains(" 1 · S"), 10000));
    assertTrue(tap(n -> n.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())));
    assertTrue(tap(n -> text(n, exchange.getString(R.string.select_a_reason))));
    assertTrue(tap(n -> text(n, exchange.getString(R.string.exchange_size))));
    // Opens the size picker; the next tap picks "M" from the menu window it opens.
    assertTrue(tap(n -> text(n, exchange.getString(R.string.select_size))));
    assertTrue(tap(n -> text(n, "M")));
    assertTrue(tap(n -> text(n, exchange.getString(R.string.proceed))));
    // The summary screen is started from the captured intent, so its list is built from the saved
    // preferences.
    Activity summary = AppDriver.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    assertTrue(AppDriver.screen(summary), AppDriver.screen(summary).contains("School Shirt"));
    // The delivery side of the saved exchange item is expected to carry SKU 842 after size M was
    // picked.
    assertEquals(842L, new ExchangeStorePreferenceManager(context).getSummary().get(0).getDelivery().getSkus().get(0).getId());
  }

  @Test
  public void theReturnIsPlacedForTheAddressConfirmed() throws Exception {
    // The preferences are filled as the exchange screen would leave them for one missing shirt.
    MyOrders order = order86();
    StoreProduct shirt = order.getProducts().get(0);
    ExchangeStorePreferenceManager prefs = new ExchangeStorePreferenceManager(context);
    prefs.setOrderId(86L);
    prefs.setSelectedProducts(List.of(shirt));
    prefs.setSummary(List.of(new ExchangeItem(shirt, null, ReturnOrExchangeType.MISSING_ITEM, null, null)));
    prefs.setOrigianlAddress(order.getDeliveryAddress());
    // With no new address, the summary uses the order's original address.
    prefs.setNewAddress(null);
    Activity summary = AppDriver.start(new Intent(context, SummaryScreenActivity.class)
        .putExtra(SummaryScreenActivity.INTENT_CHILD, child).putExtra("storeProducts", true).putExtra("vendorId", 81L));
    assertTrue(AppDriver.screen(summary).contains("School Shirt"));
    summary.findViewById(R.id.btn_confirm).performClick();
    // Confirming opens a policy dialog; its confirm button is what moves on to the address step.
    ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_confirm_policy).performClick();
    // The summary asks DeliveryAddressActivity for a result, so the intent is taken from the
    // for-result queue.
    Intent forAddress = shadowOf(summary).getNextStartedActivityForResult().intent;
    AppDriver.nextStarted(0);
    assertEquals(DeliveryAddressActivity.class.getName(), forAddress.getComponent().getClassName());
    // The address screen opens with the order's address; confirming it gives it back.
    Activity address = AppDriver.start(forAddress);
    // The condition never holds; the wait lets the address screen load before its confirm button
    // is clicked.
    AppDriver.settle(() -> false, 2000);
    address.findViewById(R.id.deliveredAddress).performClick();
    // Confirming returns the address through setResult and finish, so the test waits up to 5000 ms
    // for finishing.
    assertTrue(AppDriver.settle(address::isFinishing, 5000));
    assertEquals(Activity.RESULT_OK, shadowOf(address).getResultCode());
    CartCheckOut.DeliveryAddress chosen = (CartCheckOut.DeliveryAddress) shadowOf(address).getResultIntent()
        .getSerializableExtra(DeliveryAddressActivity.INTENT_DELIVERY_ADDRESS_RESULT);
    // 560001 is the pin of order 86's delivery address, given back unchanged.
    assertEquals("560001", chosen.getPincode());
    // receiveResult hands the address screen's result to the summary as onActivityResult would;
    // that sends the return and opens my orders.
    shadowOf(summary).receiveResult(forAddress, Activity.RESULT_OK, shadowOf(address).getResultIntent());
    Intent next = AppDriver.nextStarted(10000);
    assertEquals(MyOrdersActivity.class.getName(), next.getComponent().getClassName());
    String sent = AppDriver.requests();
    // The return request names order 86, the missingItem reason and the confirmed address's city.
    assertTrue(sent, sent.contains("store/orders/86/return") && sent.contains("missingItem") && sent.contains("Bengaluru"));
  }

  @Test
  public void theWrongItemReceivedIsPickedFromTheVendorsProducts() throws Exception {
    // The vendor id goes under the extra key "store/products/" and the product name under
    // "/return", as the activity reads them.
    Activity wrong = AppDriver.start(new Intent(context, WrongItemReceivedActivity.class).putExtra("child", child)
        .putExtra("store/products/", 81L).putExtra("/return", "School Shirt").putExtra("productid", 841L));
    RecyclerView grid = wrong.findViewById(R.id.wrongList_rv);
    assertTrue(AppDriver.settle(() -> grid.findViewHolderForAdapterPosition(0) != null, 10000));
    // The first grid cell is picked as the item actually received.
    grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
    wrong.findViewById(R.id.confirm).performClick();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // The dialog title names the product from the "/return" extra as the one to be delivered.
    assertTrue(((TextView) dialog.findViewById(R.id.textTitle)).getText().toString().contains("School Shirt will be delivered"));
    dialog.findViewById(R.id.buttonProceed).performClick();
    assertTrue(wrong.isFinishing());
    Intent result = shadowOf(wrong).getResultIntent();
    // The original product id 841 goes back with the result next to the picked product.
    assertEquals(841L, result.getLongExtra("productid", 0));
    // 84 is the id of the first product in vendor 81's list, the one picked.
    assertEquals(84L, ((StoreProduct) result.getSerializableExtra(WrongItemReceivedActivity.ACTIVITY_RESULT_OK_PAYLOAD)).getId());
  }

  @Test
  public void aDamagedItemComesBackWithItsRemarks() throws Exception {
    // Remarks are required; the refused case without them is in the error-path tests.
    Activity damaged = AppDriver.start(new Intent(context, DamagedProductActivity.class).putExtra("productid", 841L));
    ((EditText) damaged.findViewById(R.id.addComent)).setText("Torn sleeve");
    damaged.findViewById(R.id.btn_confirm_damaged).performClick();
    assertTrue(damaged.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(damaged).getResultCode());
    assertEquals("Torn sleeve", shadowOf(damaged).getResultIntent().getStringExtra("remarks"));
    assertEquals(841L, shadowOf(damaged).getResultIntent().getLongExtra("productid", 0));
  }

  // ------------------------------------------------------------------ error paths

  @Test
  public void checkingOutAnEmptyCartShowsTheServersMessageAndGoesBackToTheProducts() throws Exception {
    // No addToCart, so the server's cart is empty when checkout is sent.
    Activity address = AppDriver.start(cartCheckoutIntent());
    address.findViewById(R.id.collectFromSchool).performClick();
    address.findViewById(R.id.deliveredAddress2).performClick();
    // The server's answer arrives as a dialog; the wait allows up to 10000 ms.
    assertTrue(AppDriver.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Your cart is empty", shadowOf(dialog).getMessage().toString());
    // The positive button leads back to the product list.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    Intent next = AppDriver.nextStarted(2000);
    assertEquals(StoreProductsListActivity.class.getName(), next.getComponent().getClassName());
    // A 300 ms wait must find no other activity started after the product list.
    assertNull(AppDriver.nextStarted(300));
  }

  @Test
  public void anIncompleteAddressOrADamageWithoutRemarksIsRefused() throws Exception {
    // The cart is not empty, so only the form checks can stop the checkout.
    addToCart(841L, 1);
    Activity address = AppDriver.start(cartCheckoutIntent());
    address.findViewById(R.id.deliveredToAddress).performClick();
    ((EditText) address.findViewById(R.id.textPhoneNumber)).setText("12345");
    // Called just before the click, so the later requests() check concerns only what follows it.
    server("DELETE", "__requests");
    address.findViewById(R.id.deliveredAddress).performClick();
    // The condition never holds; the wait gives any request the click might send 500 ms to reach
    // the server.
    AppDriver.settle(() -> false, 500);
    assertEquals(address.getString(R.string.please_enter_valid_phone_number),
        String.valueOf(((TextInputLayout) address.findViewById(R.id.phoneNumberInputLayout)).getError()));
    assertEquals(address.getString(R.string.please_enter_colony),
        String.valueOf(((TextInputLayout) address.findViewById(R.id.colonyInputLayout)).getError()));
    // Neither field error may be followed by a checkout request.
    assertFalse(AppDriver.requests().contains("checkout"));

    Activity damaged = AppDriver.start(new Intent(context, DamagedProductActivity.class).putExtra("productid", 841L));
    // Confirming with the remarks field empty must keep the screen open.
    damaged.findViewById(R.id.btn_confirm_damaged).performClick();
    assertFalse(damaged.isFinishing());
    assertEquals(damaged.getString(R.string.describe_the_damage), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void anExpiredSessionGivesMyOrdersTheUnauthorizedMessage() throws Exception {
    // A session value the server won't accept, so the orders request gets an unauthorized answer.
    PreferenceManagerKt.INSTANCE.setAuthorization("expired-session", context);
    Activity orders = AppDriver.start(new Intent(context, MyOrdersActivity.class).putExtra("child_details", child));
    String unauthorized = orders.getString(R.string.unauthorized_access);
    assertTrue(AppDriver.settle(() -> unauthorized.equals(ShadowToast.getTextOfLatestToast()), 10000));
    // On unauthorized the list is never given an adapter.
    assertNull(((RecyclerView) orders.findViewById(R.id.recyclerView)).getAdapter());
  }

  // ------------------------------------------------------------------ helpers

  /** The intent CartActivity's checkout builds. */
  private Intent cartCheckoutIntent() {
    // WhichScreen carries an empty CartCheckOut, and isFromKit false marks a store cart rather
    // than a kit.
    return new Intent(context, DeliveryAddressActivity.class).putExtra("child_details", child).putExtra("vendorId", 81L)
        .putExtra("total_price", 450.0).putExtra("tax", 22.5).putExtra("WhichScreen", new CartCheckOut()).putExtra("isFromKit", false);
  }

  /** Puts the SKU in the server's cart as the cart screen does. */
  private void addToCart(long skuId, int quantity) throws Exception {
    // One CartAdd entry for child 1001 with the given SKU and quantity.
    CartAdd add = new CartAdd();
    add.setChildId(1001L);
    add.setSkuId(skuId);
    add.setQuantity(quantity);
    // The listener adds one entry per callback, so a non-empty list means the task finished, well
    // or not.
    List<String> done = new ArrayList<>();
    // 101L and 81L are passed as the cart screen passes them; 81 is the vendor the other tests
    // use.
    TaskExecutor.execute(new StoreTask.AddProductToCartTask(context, listener(done), List.of(add), 101L, 81L, false));
    // Fails the test if no callback comes within 10000 ms.
    assertTrue(AppDriver.settle(() -> !done.isEmpty(), 10000));
  }

  /** Order 86 as my orders read it from the server. */
  private MyOrders order86() throws Exception {
    // Collects the task's single answer, as in addToCart.
    List<String> done = new ArrayList<>();
    TaskExecutor.execute(new StoreTask.GetAllMyOrdersTask(context, listener(done), 1001L, 101L));
    assertTrue(AppDriver.settle(() -> !done.isEmpty(), 10000));
    // The success response is the JSON list of orders, parsed with a TypeToken because
    // List<MyOrders> loses its element type at run time.
    List<MyOrders> orders = new Gson().fromJson(done.get(0), new TypeToken<List<MyOrders>>() {}.getType());
    // get() throws NoSuchElementException if order 86 is not in the list.
    return orders.stream().filter(o -> o.getOrderId() == 86L).findFirst().get();
  }

  /**
   * Wraps the store tasks' callbacks so that a test can wait on them.
   */
  private static CustomListener.StringListener listener(List<String> done) {
    return new CustomListener.StringListener() {
      @Override
      public void onSuccess(String response, long userId) {
        // On success the raw response text is kept for the caller to parse.
        done.add(response);
      }

      @Override
      public void onUnauthorized() {
        // null is added so that waiting ends on an unauthorized answer too; a caller that parses
        // it gets no orders.
        done.add(null);
      }

      @Override
      public void onError(String msg) {
        // Errors also end the wait with a null entry; the message is dropped.
        done.add(null);
      }
    };
  }

  /**
   * Clicks the first Compose node, in any window, that matches or holds a match, running the main
   * looper's tasks one at a time meanwhile: once a row is checked, the list's scroll to its top keeps
   * the looper from ever being idle. True if a node was clicked.
   */
  @SuppressWarnings("unchecked")
  private static boolean tap(Predicate<SemanticsNode> match) throws Exception {
    // WindowManagerGlobal's mViews lists the root view of every window, dialogs and popup menus
    // included, which the activity's own view tree does not reach.
    Class<?> global = Class.forName("android.view.WindowManagerGlobal");
    Field views = global.getDeclaredField("mViews");
    views.setAccessible(true);
    for (int tries = 0; tries < 500; tries++) {
      // The list is copied on each try because running looper tasks can add or remove windows
      // while it is walked.
      List<View> windows = new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
      // Windows are tried from the last added, so an open menu or dialog is searched before the
      // activity beneath it.
      for (int i = windows.size() - 1; i >= 0; i--) {
        // From the matching node up through its parents, the first node with an OnClick action is
        // clicked; text labels often sit inside the clickable row.
        for (SemanticsNode n = find(windows.get(i), match); n != null; n = n.getParent()) {
          AccessibilityAction<?> action = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick());
          if (action != null) {
            ((Function0<Boolean>) action.getAction()).invoke();
            // Fifty single tasks let the click's effects run without waiting for an idle looper,
            // which never comes once the list scrolls.
            for (int j = 0; j < 50; j++) shadowOf(Looper.getMainLooper()).runOneTask();
            return true;
          }
        }
      }
      // With no match yet, one task runs so the screen can move on; after 500 tries the search
      // gives up.
      shadowOf(Looper.getMainLooper()).runOneTask();
    }
    return false;
  }

  private static SemanticsNode find(View view, Predicate<SemanticsNode> match) {
    // A Compose host view exposes its semantics owner; the unmerged tree is used so each text and
    // toggle keeps its own node.
    if (view instanceof ViewRootForTest) return find(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), match);
    if (view instanceof ViewGroup) {
      // Plain views are searched depth-first, and the first match in child order wins.
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        SemanticsNode found = find(((ViewGroup) view).getChildAt(i), match);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static SemanticsNode find(SemanticsNode node, Predicate<SemanticsNode> match) {
    // Pre-order: a node is tested before its children, so the outermost match is returned.
    if (match.test(node)) return node;
    for (SemanticsNode child : node.getChildren()) {
      SemanticsNode found = find(child, match);
      if (found != null) return found;
    }
    return null;
  }

  private static boolean text(SemanticsNode node, String text) {
    List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
    // True only if some text entry of the node equals the string exactly.
    return texts != null && texts.stream().anyMatch(t -> t.getText().equals(text));
  }
}

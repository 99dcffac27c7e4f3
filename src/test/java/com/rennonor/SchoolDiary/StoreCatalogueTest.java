/*
 * Drives the app's store screens end to end under Robolectric, each test starting real activities
 * and following the intents they fire with AppDriver. setUp signs a parent in with children, turns
 * on the store's normal flow and picks child 1001, so every test runs against the same session,
 * database and child. The private helpers at the end rebuild the intents the screens themselves
 * would send (vendor list, catalogue, product page, cart, store link), so a test can begin
 * mid-flow. Server traffic is checked through the request log that AppDriver.server returns as a
 * JSON array, which lastBody searches.
 */
package com.rennonor.SchoolDiary;

import static com.rennonor.SchoolDiary.AppDriver.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rennonor.SchoolDiary.activity.HomeActivity;
import com.rennonor.SchoolDiary.activity.StoreZeroCostApiLoadingActivity;
import com.rennonor.SchoolDiary.activity.store.CartActivity;
import com.rennonor.SchoolDiary.activity.store.CartKitActivity;
import com.rennonor.SchoolDiary.activity.store.DeliveryAddressActivity;
import com.rennonor.SchoolDiary.activity.store.FullViewProductImageActivity;
import com.rennonor.SchoolDiary.activity.v2.GradesActivity;
import com.rennonor.SchoolDiary.activity.v2.StoreLoadingActivity;
import com.rennonor.SchoolDiary.activity.v3.StoreLinkActivity;
import com.rennonor.SchoolDiary.activity.v3.StoreProductDetailsActivity;
import com.rennonor.SchoolDiary.activity.v3.StoreProductsListActivity;
import com.rennonor.SchoolDiary.activity.v3.VendorListActivity;
import com.rennonor.SchoolDiary.db.SqliteHelper;
import com.rennonor.SchoolDiary.network.NetworkUtils;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.StoreProduct;
import com.rennonor.SchoolDiary.pojo.StoreVendor;
import com.rennonor.SchoolDiary.services.models.ZeroCostProductCheckoutRequest;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The store, as a parent reaches it from the child list: the vendors, a vendor's catalogue and its
 * search, a product's page and its add to cart, the cart and the kit, a store link, a free
 * product's checkout and the product's pictures, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreCatalogueTest {
  /**
   * The application context, used to build intents and to read the string resources the toasts are
   * compared against.
   */
  private Context context;
  /**
   * The local database from the signed-in session; tests poll its cart count to see when an add or
   * removal has landed.
   */
  private SqliteHelper.DatabaseHandler db;
  /**
   * Child 1001 from that database, passed as the child extra in the intents the helpers build, so
   * every cart count is read for this id.
   */
  private Child child;

  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    // Sent before the session is made, so the request log lastBody reads holds only this test's
    // calls.
    server("POST", "__reset");
    // The system creates the providers the manifest declares; under Robolectric the test does.
    Robolectric.setupContentProvider(PicassoProvider.class, context.getPackageName() + ".com.squareup.picasso");
    db = AppDriver.sessionWithChildren("parent@school.example", "parent123");
    // The store-flow flag is stored per user, so it must be set after the session exists and
    // getLoggedInUserId returns this parent.
    UserPreferenceManager.Companion.forUser(AppRennonor.getLoggedInUserId()).setStoreNormalFlow(true);
    child = db.getChildByID(1001L);
  }

  @Test
  public void aChildTappedInTheStoreListOpensTheVendorsTheServerOffersIt() throws Exception {
    Activity grades = AppDriver.start(new Intent(context, GradesActivity.class).putExtra("tag_ids", "Store")
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    ListView list = grades.findViewById(R.id.listChild);
    // The list fills asynchronously; settle polls until the adapter holds both children or fails
    // after ten seconds.
    assertTrue(AppDriver.settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000));
    // A null view with position and id 0 stands for a tap on the first row, child 1001, which the
    // last assertion checks.
    list.performItemClick(null, 0, 0);
    Intent loading = AppDriver.nextStarted(5000);
    assertEquals(StoreLoadingActivity.class.getName(), loading.getComponent().getClassName());
    // The loading screen is started only to let it fetch the vendors; the vendor list it then
    // fires is what the test inspects.
    AppDriver.start(loading);
    Intent vendors = AppDriver.nextStarted(10000);
    assertNotNull(vendors);
    assertEquals(VendorListActivity.class.getName(), vendors.getComponent().getClassName());
    // The vendors travel as a Serializable extra, so the cast to a typed list cannot be checked at
    // runtime.
    @SuppressWarnings("unchecked")
    List<StoreVendor> offered = (List<StoreVendor>) vendors.getSerializableExtra("storeProducts");
    assertEquals(2, offered.size());
    assertEquals("Uniform Store", offered.get(0).getName());
    assertEquals(Long.valueOf(1001L), ((Child) vendors.getSerializableExtra("child_details")).getId());
  }

  @Test
  public void aCategoryVendorTappedOpensItsCatalogue() throws Exception {
    Activity vendors = AppDriver.start(vendorListIntent());
    RecyclerView grid = vendors.findViewById(R.id.recyclerView);
    // Waiting for position 1 makes sure both vendor cards are bound before the screen text is
    // read.
    assertTrue(AppDriver.settle(() -> grid.findViewHolderForAdapterPosition(1) != null, 10000));
    String screen = AppDriver.screen(vendors);
    assertTrue(screen, screen.contains("Uniform Store") && screen.contains("Book Kits"));
    // Position 0 is the category vendor; its intent must carry vendor 81 and the name shown on the
    // card.
    grid.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent next = AppDriver.nextStarted(10000);
    assertNotNull(next);
    assertEquals(StoreProductsListActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(81L, next.getLongExtra("vendorId", 0));
    assertEquals("Uniform Store", next.getStringExtra("vendorName"));
  }

  @Test
  public void theCatalogueShowsTheFirstCategorysProductsAndATapOpensOne() throws Exception {
    Activity catalogue = AppDriver.start(catalogueIntent());
    RecyclerView grid = catalogue.findViewById(R.id.recyclerView);
    assertTrue(AppDriver.settle(() -> grid.findViewHolderForAdapterPosition(0) != null, 10000));
    String screen = AppDriver.screen(catalogue);
    assertTrue(screen, screen.contains("Uniforms") && screen.contains("School Shirt"));
    grid.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent next = AppDriver.nextStarted(5000);
    assertEquals(StoreProductDetailsActivity.class.getName(), next.getComponent().getClassName());
    // The first card is product 84, opened for vendor 81, the vendor the catalogue was started
    // with.
    assertEquals(84L, ((StoreProduct) next.getSerializableExtra("storeProduct")).getId());
    assertEquals(81L, next.getLongExtra("vendorId", 0));
  }

  @Test
  public void aSearchListsTheCategorysProductsThatMatch() throws Exception {
    Activity catalogue = AppDriver.start(catalogueIntent());
    RecyclerView grid = catalogue.findViewById(R.id.recyclerView);
    assertTrue(AppDriver.settle(() -> grid.findViewHolderForAdapterPosition(0) != null, 10000));
    TextView search = catalogue.findViewById(R.id.autoCompleteText);
    search.setText("shirt");
    // Firing the search action on the field, as the keyboard would, runs the search; setting the
    // text alone is not shown to do so.
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    RecyclerView found = catalogue.findViewById(R.id.searchRecyclerView);
    // The match and the list's footer row.
    assertTrue(AppDriver.settle(() -> found.getAdapter().getItemCount() == 2, 5000));
    // While results show, the category grid is hidden, so the text checked next can only come from
    // the search list.
    assertEquals(View.GONE, grid.getVisibility());
    assertTrue(AppDriver.screen(catalogue).contains("School Shirt"));
  }

  @Test
  public void aSizeChosenOnTheProductPageIsAddedToTheCart() throws Exception {
    Activity page = productPage();
    RecyclerView sizes = page.findViewById(R.id.sizeHorizontalScrollView);
    // Waiting for position 1 means both sizes are bound before position 0 is read.
    assertTrue(AppDriver.settle(() -> sizes.findViewHolderForAdapterPosition(1) != null, 10000));
    // The sizes are in alphabetical order: M, S.
    View m = sizes.findViewHolderForAdapterPosition(0).itemView;
    assertEquals("M", ((TextView) m.findViewById(R.id.title)).getText().toString());
    m.findViewById(R.id.layout).performClick();
    page.findViewById(R.id.addToCart).performClick();
    // The add is asynchronous; the cart count for child 1001 at vendor 81 reaching 1 shows it
    // reached the database.
    assertTrue(AppDriver.settle(() -> db.getCartCount(1001L, 81L) == 1, 10000));
    // The cart request body is a JSON array of lines; the single line must name SKU 842, the M
    // size, with quantity 1.
    JsonArray sent = JsonParser.parseString(lastBody("POST", "/store/cart/modify")).getAsJsonArray();
    assertEquals(842, sent.get(0).getAsJsonObject().get("skuId").getAsLong());
    assertEquals(1, sent.get(0).getAsJsonObject().get("quantity").getAsInt());
    // The condition never holds, so this just lets the looper run a full second, giving the menu
    // time to be built before its cart item is clicked.
    AppDriver.settle(() -> false, 1000);
    shadowOf(page).clickMenuItem(R.id.action_cart);
    Intent next = AppDriver.nextStarted(5000);
    assertEquals(CartActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void onAProductBoughtOnceADayEachChosenSizeGoesIntoTheCartOnce() throws Exception {
    socksAdded("S", "M");
    // Two sizes, S and M, each added once, give a count of 2 at vendor 82.
    assertTrue(AppDriver.settle(() -> db.getCartCount(1001L, 82L) == 2, 10000));
    String sent = lastBody("POST", "/store/cart/modify");
    // The check is a substring match on the raw body, so it shows only that both SKU ids appear.
    assertTrue(sent, sent.contains("881") && sent.contains("882"));
  }

  @Test
  public void theRepeatPurchaseReminderIsStoppedFromTheProductPage() throws Exception {
    Activity page = AppDriver.start(followStoreLink("productid=88"));
    View reminder = page.findViewById(R.id.subscription_layout);
    // The reminder row appears only once the product page has loaded, hence the wait before
    // tapping it.
    assertTrue(AppDriver.settle(reminder::isShown, 5000));
    reminder.performClick();
    assertTrue(AppDriver.settle(() -> reminder.getVisibility() == View.GONE, 10000));
    // The stop call is checked in the raw request log text, not by parsing it.
    assertTrue(server("GET", "__requests").contains("/store/notifications/stop/88"));
  }

  @Test
  public void theCartListsItsLinesWithTheTotalAndMinusTakesALineOut() throws Exception {
    // The line is put in through the network call the app itself uses, so the cart screen has to
    // load it back from the server.
    putInCart(842, 2);
    Activity cart = AppDriver.start(cartIntent());
    RecyclerView lines = cart.findViewById(R.id.recyclerView);
    assertTrue(AppDriver.settle(() -> lines.findViewHolderForAdapterPosition(0) != null, 10000));
    String screen = AppDriver.screen(cart);
    // Two of SKU 842 show a 900 total, so each costs 450; that is why 450 is expected after one is
    // taken off.
    assertTrue(screen, screen.contains("School Shirt") && screen.contains("M") && screen.contains("900"));
    lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.minusButton).performClick();
    // Minus lowers the quantity by one, so the count read from the database drops from 2 to 1.
    assertTrue(AppDriver.settle(() -> db.getCartCount(1001L, 81L) == 1, 10000));
    assertTrue(AppDriver.screen(cart).contains("450"));
  }

  @Test
  public void checkingTheCartOutOpensTheDeliveryAddressWithItsAmounts() throws Exception {
    putInCart(842, 2);
    Activity cart = AppDriver.start(cartIntent());
    RecyclerView lines = cart.findViewById(R.id.recyclerView);
    assertTrue(AppDriver.settle(() -> lines.findViewHolderForAdapterPosition(0) != null, 10000));
    cart.findViewById(R.id.checkoutButton).performClick();
    Intent next = AppDriver.nextStarted(5000);
    assertEquals(DeliveryAddressActivity.class.getName(), next.getComponent().getClassName());
    // With 2 × 450 in the cart the total is 900; the tax passed on is 45, which is 5 percent of
    // it.
    assertEquals(900.0, next.getDoubleExtra("total_price", 0), 0.001);
    assertEquals(45.0, next.getDoubleExtra("tax", 0), 0.001);
    assertEquals(81L, next.getLongExtra("vendorId", 0));
  }

  @Test
  public void theKitVendorOpensItsKitAndAnAddedItemComesIntoTheCart() throws Exception {
    Activity vendors = AppDriver.start(vendorListIntent());
    RecyclerView grid = vendors.findViewById(R.id.recyclerView);
    assertTrue(AppDriver.settle(() -> grid.findViewHolderForAdapterPosition(1) != null, 10000));
    // Position 1 is the kit vendor, which opens the kit screen rather than a catalogue.
    grid.findViewHolderForAdapterPosition(1).itemView.performClick();
    Intent next = AppDriver.nextStarted(10000);
    assertEquals(CartKitActivity.class.getName(), next.getComponent().getClassName());
    Activity kit = AppDriver.start(next);
    RecyclerView rows = kit.findViewById(R.id.recyclerView);
    assertTrue(AppDriver.settle(() -> rows.findViewHolderForAdapterPosition(0) != null, 10000));
    assertTrue(AppDriver.screen(kit).contains("Grade 1 Book Kit"));
    // Plus opens a dialog fragment instead of adding straight away; the add happens only when its
    // done button is tapped.
    rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.plusButton).performClick();
    // A one-element array lets the polling lambda store the sheet it finds, since a lambda may
    // only capture effectively final locals.
    View[] sheet = new View[1];
    assertTrue(AppDriver.settle(() -> (sheet[0] = sheetView(kit)) != null, 5000));
    sheet[0].findViewById(R.id.doneButton).performClick();
    assertTrue(AppDriver.settle(() -> db.getCartCount(1001L, 82L) == 1, 10000));
    assertTrue(lastBody("POST", "/store/cart/modify").contains("851"));
    // The kit row's quantity text is rebuilt from the same format string the app uses, so the test
    // does not depend on its wording.
    assertTrue(AppDriver.settle(() -> AppDriver.screen(kit).contains(kit.getString(R.string.quantity_col, 1)), 5000));
  }

  @Test
  public void aStoreLinkToAProductOpensItsPageForTheOneChildWhoMayBuyIt() throws Exception {
    // Product 87 is opened directly for child 1001, with no child list shown first, and its title
    // is School Diary.
    Intent next = followStoreLink("productid=87");
    assertEquals(StoreProductDetailsActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(Long.valueOf(1001L), ((Child) next.getSerializableExtra("Child")).getId());
    assertEquals("School Diary", ((StoreProduct) next.getSerializableExtra("storeProduct")).getTitle());
  }

  @Test
  public void aStoreLinkWhoseIdIsNoNumberOpensHome() throws Exception {
    // An id that is not a number sends the link to the home screen instead of a product page.
    assertEquals(HomeActivity.class.getName(), followStoreLink("productid=abc").getComponent().getClassName());
  }

  @Test
  public void aStoreLinkToAVendorOpensItsKitForTheChildChosen() throws Exception {
    // A vendor link first asks which child to shop for, through the same child list the store
    // uses.
    Intent grades = followStoreLink("vendorid=82");
    assertEquals(GradesActivity.class.getName(), grades.getComponent().getClassName());
    ListView children = AppDriver.start(grades).findViewById(R.id.listChild);
    assertTrue(AppDriver.settle(() -> children.getAdapter() != null && children.getAdapter().getCount() == 2, 10000));
    children.performItemClick(null, 0, 0);
    Intent next = AppDriver.nextStarted(10000);
    assertNotNull(next);
    assertEquals(CartKitActivity.class.getName(), next.getComponent().getClassName());
    // The chosen child and vendor 82 must both be carried through to the kit screen.
    assertEquals(82L, next.getLongExtra("vendorId", 0));
    assertEquals(Long.valueOf(1001L), ((Child) next.getSerializableExtra("child_details")).getId());
  }

  @Test
  public void aFreeProductIsCheckedOutAndGoesOnToTheDeliveryAddress() throws Exception {
    Activity page = AppDriver.start(followStoreLink("productid=87"));
    TextView button = page.findViewById(R.id.addToCart);
    // The button's text changes once the product is known to cost nothing; waiting for it ensures
    // the click takes the free path.
    assertTrue(AppDriver.settle(() -> "Get it free".contentEquals(button.getText()), 5000));
    button.performClick();
    Intent loading = AppDriver.nextStarted(5000);
    assertEquals(StoreZeroCostApiLoadingActivity.class.getName(), loading.getComponent().getClassName());
    AppDriver.start(loading);
    Intent next = AppDriver.nextStarted(10000);
    assertNotNull(next);
    assertEquals(DeliveryAddressActivity.class.getName(), next.getComponent().getClassName());
    // The checkout response leads to the delivery address screen, set to deliver to an address.
    assertEquals("address", next.getStringExtra("deliverTo"));
    // The body of the zero-cost checkout request must carry SKU 871.
    assertTrue(lastBody("POST", "/store/zerocost/checkout").contains("871"));
  }

  @Test
  public void aProductPictureTappedOpensItsGalleryWhereAThumbnailChoosesThePicture() throws Exception {
    Activity page = AppDriver.start(followStoreLink("productid=87"));
    ViewPager pager = page.findViewById(R.id.pager);
    // The pager fills once its adapter has laid out a page; child 0 is the picture shown first.
    assertTrue(AppDriver.settle(() -> pager.getAdapter() != null && pager.getChildCount() > 0, 5000));
    pager.getChildAt(0).performClick();
    Intent next = AppDriver.nextStarted(5000);
    assertEquals(FullViewProductImageActivity.class.getName(), next.getComponent().getClassName());
    Activity gallery = AppDriver.start(next);
    assertTrue(AppDriver.screen(gallery).contains("School Diary"));
    RecyclerView thumbnails = gallery.findViewById(R.id.previewHorizontalScrollView);
    assertTrue(AppDriver.settle(() -> thumbnails.findViewHolderForAdapterPosition(1) != null, 5000));
    thumbnails.findViewHolderForAdapterPosition(1).itemView.performClick();
    // Tapping thumbnail 1 moves the gallery's pager to page 1 straight away, so no wait is needed.
    assertEquals(1, ((ViewPager) gallery.findViewById(R.id.imageViewPager)).getCurrentItem());
  }

  @Test
  public void theProductPagesStillShowTheirProductAfterTheScreenIsRecreated() throws Exception {
    // A product sold several at a time for vendor 82, built with nameLabels, so a second kind of
    // product page is recreated too.
    Intent severalAtATime = new Intent(context, StoreProductDetailsActivity.class).putExtra("storeProduct", nameLabels())
        .putExtra("Child", child).putExtra("vendorId", 82L);
    for (Intent intent : new Intent[] {productPageIntent(), severalAtATime}) {
      // The title is read from the intent itself, so each pass looks for the product it actually
      // opened.
      String title = ((StoreProduct) intent.getSerializableExtra("storeProduct")).getTitle();
      // The page is built through a controller rather than AppDriver.start, because only a
      // controller can recreate it.
      ActivityController<StoreProductDetailsActivity> page = Robolectric.buildActivity(StoreProductDetailsActivity.class, intent).setup();
      assertTrue(AppDriver.settle(() -> AppDriver.screen(page.get()).contains(title), 10000));
      page.recreate();
      // The current screen text is the failure message, so a failed check shows what the recreated
      // page displayed.
      assertTrue(AppDriver.screen(page.get()), AppDriver.settle(() -> AppDriver.screen(page.get()).contains(title), 10000));
    }
  }

  // ---------------------------------------------------------------- error paths

  @Test
  public void anExpiredSessionClosesTheStoreLoadingAndTheCatalogueSaysSo() throws Exception {
    // An authorization value the server will not accept makes the store calls fail from the start.
    PreferenceManagerKt.INSTANCE.setAuthorization("expired-session", context);
    Activity loading = AppDriver.start(new Intent(context, StoreLoadingActivity.class).putExtra("child_details", child));
    String network = context.getString(R.string.please_check_network_connection);
    // The loading screen reports a failure as the network message and closes itself.
    assertTrue(AppDriver.settle(() -> network.equals(ShadowToast.getTextOfLatestToast()), 10000));
    assertTrue(loading.isFinishing());
    ActivityController<StoreProductsListActivity> catalogue = Robolectric.buildActivity(StoreProductsListActivity.class, catalogueIntent()).setup();
    String unauthorized = context.getString(R.string.unauthorized_access);
    // The catalogue, started the same way, answers the same rejected session with the unauthorized
    // message.
    assertTrue(AppDriver.settle(() -> unauthorized.equals(ShadowToast.getTextOfLatestToast()), 10000));
    // Its product list never came, so it must not hear later tests' reminder broadcasts.
    catalogue.destroy();
  }

  @Test
  public void aProductSoldSeveralAtATimeWithNothingToChooseIsAddedToTheCart() throws Exception {
    // The product has no attributes and one default SKU, so nothing has to be picked before it can
    // be added.
    Activity page = AppDriver.start(new Intent(context, StoreProductDetailsActivity.class).putExtra("storeProduct", nameLabels())
        .putExtra("Child", child).putExtra("vendorId", 82L));
    // The total price row is visible for products sold several at a time.
    assertEquals(View.VISIBLE, page.findViewById(R.id.totalPrice).getVisibility());
    page.findViewById(R.id.addToCart).performClick();
    assertTrue(AppDriver.settle(() -> db.getCartCount(1001L, 82L) == 1, 10000));
    JsonArray sent = JsonParser.parseString(lastBody("POST", "/store/cart/modify")).getAsJsonArray();
    // The single default SKU, 851, is what the cart request carries.
    assertEquals(851, sent.get(0).getAsJsonObject().get("skuId").getAsLong());
  }

  @Test
  public void noVendorsOrAnEmptyCartStopTheStoreWithAMessage() throws Exception {
    // An empty vendor list is handed over directly, so no server call is involved in the first
    // check.
    Activity vendors = AppDriver.start(new Intent(context, VendorListActivity.class).putExtra("child_details", child)
        .putExtra("storeProducts", new ArrayList<StoreVendor>()).putExtra("load_cart", true));
    assertEquals(context.getString(R.string.msg_no_data_found), ShadowToast.getTextOfLatestToast());
    // With nothing to show, the vendor list toasts and finishes itself in the same step as its
    // start.
    assertTrue(vendors.isFinishing());
    Activity catalogue = AppDriver.start(catalogueIntent());
    // A pause of a full second, as the condition never holds, so the catalogue's cart is loaded
    // and its menu is ready.
    AppDriver.settle(() -> false, 1000);
    shadowOf(catalogue).clickMenuItem(R.id.action_cart);
    assertEquals(context.getString(R.string.cart_is_empty), ShadowToast.getTextOfLatestToast());
    Activity cart = AppDriver.start(cartIntent());
    AppDriver.settle(() -> false, 1000);
    // Checkout on an empty cart is refused with the same message as the cart menu.
    cart.findViewById(R.id.checkoutButton).performClick();
    assertEquals(context.getString(R.string.cart_is_empty), ShadowToast.getTextOfLatestToast());
    // Nothing is left queued to start, so the refused checkout opened no other screen.
    assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  @Test
  public void aProductWithSizesIsNotAddedBeforeOneIsChosen() throws Exception {
    Activity page = productPage();
    RecyclerView sizes = page.findViewById(R.id.sizeHorizontalScrollView);
    assertTrue(AppDriver.settle(() -> sizes.findViewHolderForAdapterPosition(0) != null, 10000));
    page.findViewById(R.id.addToCart).performClick();
    // The toast text is compared as a literal, not read from resources.
    assertEquals("Please select size", ShadowToast.getTextOfLatestToast());
    AppDriver.settle(() -> false, 500);
    // After half a second the request log still holds no cart modify call, so the refusal happened
    // before any request.
    assertTrue(!server("GET", "__requests").contains("/store/cart/modify"));
  }

  @Test
  public void aSecondAddOfAProductBoughtOnceADayIsRefused() throws Exception {
    // A single size added once; the wait then confirms the first add landed before the second is
    // tried.
    Activity page = socksAdded("S");
    assertTrue(AppDriver.settle(() -> db.getCartCount(1001L, 82L) == 1, 10000));
    page.findViewById(R.id.addToCart).performClick();
    // A second add of the same once-a-day product is refused by a toast.
    assertEquals("Product is only available 1 time a day", ShadowToast.getTextOfLatestToast());
    AppDriver.settle(() -> false, 500);
    // After a pause the count is still 1, so the refused add wrote nothing.
    assertEquals(1, db.getCartCount(1001L, 82L));
  }

  @Test
  public void aFreeProductTheServerDoesNotKnowClosesItsCheckoutWithAMessage() throws Exception {
    // A mutable ArrayList is built because the extra is put as a serializable list of product ids.
    ArrayList<Long> products = new ArrayList<>(List.of(87L));
    // The checkout is started directly with request values 1001 and 999, skipping the product
    // page.
    Activity loading = AppDriver.start(new Intent(context, StoreZeroCostApiLoadingActivity.class)
        .putExtra("child_details", child).putExtra("checkoutRequest", new ZeroCostProductCheckoutRequest(1001L, 999L))
        .putExtra("productList", products).putExtra("vendorId", 82L));
    String oops = context.getString(R.string.oops_something_went_wrong_please_try_again_later);
    // The loading screen reports the failed checkout with the generic error message and then
    // finishes.
    assertTrue(AppDriver.settle(() -> oops.equals(ShadowToast.getTextOfLatestToast()), 10000));
    assertTrue(loading.isFinishing());
  }

  // ---------------------------------------------------------------- the screens' callers

  /** The vendor list as the store loading screen opens it for the child. */
  private Intent vendorListIntent() throws Exception {
    // Only the loading screen is started; the intent it fires for the vendor list is returned
    // unstarted for the caller to open.
    AppDriver.start(new Intent(context, StoreLoadingActivity.class).putExtra("child_details", child));
    Intent next = AppDriver.nextStarted(10000);
    assertNotNull(next);
    return next;
  }

  /** The uniform vendor's catalogue, as the vendor list opens it. */
  private Intent catalogueIntent() {
    // The current time goes in the attendance_date extra, and load_cart asks the catalogue to load
    // the child's cart.
    return new Intent(context, StoreProductsListActivity.class).putExtra("attendance_date", System.currentTimeMillis())
        .putExtra("child_details", child).putExtra("vendorId", 81L).putExtra("vendorName", "Uniform Store")
        .putExtra("load_cart", true).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
  }

  /** The shirt's page, opened from the catalogue. */
  private Activity productPage() throws Exception {
    return AppDriver.start(productPageIntent());
  }

  /** The shirt's page as the catalogue opens it when the shirt is tapped. */
  /** A product sold several at a time, with nothing to choose. */
  private static StoreProduct nameLabels() {
    // Gson builds the product from JSON: product 85 of vendor 82, marked multiple, with no
    // attributes and one default SKU 851 at a price of 1200.
    return new Gson().fromJson("{\"id\": 85, \"vendorId\": 82, \"title\": \"Name Labels\", \"multiple\": true,"
        + " \"attributes\": [], \"skus\": [{\"id\": 851, \"type\": \"default\", \"price\": {\"id\": 8511, \"price\": 1200.0}, \"attributes\": []}]}",
        StoreProduct.class);
  }

  /**
   * Opens the catalogue, waits for its first card and taps it, returning the intent for product 84
   * unstarted.
   */
  private Intent productPageIntent() throws Exception {
    Activity catalogue = AppDriver.start(catalogueIntent());
    RecyclerView grid = catalogue.findViewById(R.id.recyclerView);
    assertTrue(AppDriver.settle(() -> grid.findViewHolderForAdapterPosition(0) != null, 10000));
    grid.findViewHolderForAdapterPosition(0).itemView.performClick();
    return AppDriver.nextStarted(5000);
  }

  /** The cart, as the catalogue's cart item opens it. */
  private Intent cartIntent() {
    // isMultiple is false, and vendor 81 and the child match the lines putInCart puts in.
    return new Intent(context, CartActivity.class).putExtra("isMultiple", false).putExtra("child_details", child)
        .putExtra("vendorId", 81L).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
  }

  /** Opens a store link with the query as a browser would, and gives the screen it opens. */
  private Intent followStoreLink(String query) throws Exception {
    // A VIEW intent carrying the link as its data, aimed at the store link screen by class, as a
    // browser's tap would deliver it.
    AppDriver.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/product?" + query))
        .setClass(context, StoreLinkActivity.class));
    // Returns whatever screen the link screen fires, which the tests may start or only check.
    Intent next = AppDriver.nextStarted(10000);
    assertNotNull(next);
    return next;
  }

  /** The once-a-day socks' page, opened by a store link, with the sizes chosen and added to the cart. */
  private Activity socksAdded(String... chosen) throws Exception {
    // Product 88 is the once-a-day socks; waiting for position 1 makes sure at least two size
    // chips are bound before any is looked up.
    Activity page = AppDriver.start(followStoreLink("productid=88"));
    RecyclerView sizes = page.findViewById(R.id.sizeHorizontalScrollView);
    assertTrue(AppDriver.settle(() -> sizes.findViewHolderForAdapterPosition(1) != null, 5000));
    // Each size is looked up again just before its click, because a click can rebind the list and
    // leave earlier views stale.
    for (String size : chosen) chip(sizes, size).performClick();
    page.findViewById(R.id.addToCart).performClick();
    return page;
  }

  /** The size chip that shows the value, once the list has been laid out again. */
  private static View chip(RecyclerView sizes, String value) throws InterruptedException {
    // The condition never holds, so this always waits the full 300 ms to let the list finish
    // laying out after the last click.
    AppDriver.settle(() -> false, 300);
    // Only rows currently attached to the list are searched, not every adapter position; a size
    // scrolled off screen is not found.
    for (int i = 0; i < sizes.getChildCount(); i++) {
      View row = sizes.getChildAt(i);
      // The row whose title text equals the value gives its clickable layout, the view the app
      // listens on.
      if (value.contentEquals(((TextView) row.findViewById(R.id.title)).getText())) return row.findViewById(R.id.layout);
    }
    // Failing with an AssertionError names the missing size in the test report.
    throw new AssertionError("no size " + value);
  }

  /** The content of the dialog fragment the activity shows, once it is there. */
  private static View sheetView(Activity activity) {
    // The dialog is found as whichever fragment's view holds a done button, so its class does not
    // matter.
    for (androidx.fragment.app.Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
      if (f.getView() != null && f.getView().findViewById(R.id.doneButton) != null) return f.getView();
    }
    // Null means the sheet is not shown yet; sheetView is polled through settle until it appears.
    return null;
  }

  /** Puts the quantity of the SKU into the child's cart at the uniform vendor, as the app's calls do. */
  private void putInCart(long skuId, int quantity) throws Exception {
    // Goes through NetworkUtils with the logged-in user's id, so the server sees the same kind of
    // request the app sends, with clearCart false leaving any existing lines in place.
    NetworkUtils.sendHttpPost("https://api.backend.example/store/cart/modify?vendorId=81&clearCart=false",
        "[{\"childId\":1001,\"skuId\":" + skuId + ",\"quantity\":" + quantity + "}]", AppRennonor.getLoggedInUserId());
  }

  /** The body of the last request of the method whose path starts with the one given. */
  private static String lastBody(String method, String path) throws Exception {
    // Stays null unless a request matches, which the assertion below turns into a failure naming
    // the method and path.
    String body = null;
    // The log is read in order and every match overwrites the last, so the most recent matching
    // request wins.
    for (JsonElement e : JsonParser.parseString(server("GET", "__requests")).getAsJsonArray()) {
      JsonObject r = e.getAsJsonObject();
      // A prefix match lets a path with a query string, such as the cart call with its vendor id,
      // still match.
      if (r.get("method").getAsString().equals(method) && r.get("path").getAsString().startsWith(path)) {
        body = r.get("body").getAsString();
      }
    }
    assertNotNull(method + " " + path, body);
    return body;
  }
}

/*
 * Shows one store product for a child: an image pager, title, description, price, size and color
 * choices, and a button that adds the selection to the cart, pays now, or checks out a zero-cost
 * product. The constructor stores the product, child, vendor and cart database handle.
 * onCreateView and init bind the views and wire the buttons, onViewCreated gives both choice lists
 * horizontal layout managers, and onResume rebuilds the page on every resume. Selection lives in
 * selectedValues; setUpMediaOfProduct turns it into cartTemp, which the add-to-cart click turns
 * into CartAdd requests. The size and color adapters call back into this fragment, which rebuilds
 * the lists and recomputes price and media.
 */
package com.rennonor.SchoolDiary.fragments

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.StoreZeroCostApiLoadingActivity
import com.rennonor.SchoolDiary.activity.v3.StoreProductDetailsActivity
import com.rennonor.SchoolDiary.adapter.MultipleProductSizeAdapter
import com.rennonor.SchoolDiary.adapter.ProductColorAdapter
import com.rennonor.SchoolDiary.adapter.StoreProductImageAdapter
import com.rennonor.SchoolDiary.async.StoreTask
import com.rennonor.SchoolDiary.async.TaskExecutor
import com.rennonor.SchoolDiary.db.SqliteHelper
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.pojo.CartAdd
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.MediaStore
import com.rennonor.SchoolDiary.pojo.ProductSkus
import com.rennonor.SchoolDiary.pojo.StoreProduct
import com.rennonor.SchoolDiary.services.models.ZeroCostProductCheckoutRequest
import com.rennonor.SchoolDiary.util.CircleAnimationUtil
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.FontUtils
import com.rennonor.SchoolDiary.util.IOUtils
import com.viewpagerindicator.CirclePageIndicator

/**
 * Implements both adapter callback interfaces so the size and color adapters, which receive this
 * fragment, can report a change of choice and trigger a recompute.
 */
class MultipleStoreFragment : BaseFragmentKt, CustomListener.StoreSizeAdapterCallback,
    CustomListener.StoreColorAdapterCallback {
    private var viewPager: ViewPager? = null
    private var titles: CirclePageIndicator? = null
    private var titleText: TextView? = null

    /**
     * Maps each chosen attribute value string to its attribute. setUpMediaOfProduct adds up the
     * prices of all its entries for the total and collects the matching SKUs into cartTemp. Null
     * and empty are handled differently there: null leaves media and price as they were, while
     * empty hides the price.
     */
    var selectedValues: MutableMap<String, ProductSkus.Attributes>? = null
    private var sizeHorizontalScrollView: RecyclerView? = null
    private var colorHorizontalScrollView: RecyclerView? = null
    var imageDemo: ImageView? = null

    private var colorLayoutManager: LinearLayoutManager? = null
    private var sizeAdapter: MultipleProductSizeAdapter? = null
    private var colorAdapter: ProductColorAdapter? = null
    private var storeProductImageAdapter: StoreProductImageAdapter? = null
    private var sizeLayoutManager: LinearLayoutManager? = null

    private var selectSizeText: TextView? = null
    private var descriptionText: TextView? = null
    private var descriptionValue: TextView? = null
    private var totalPrice: TextView? = null
    var addToCartButtonView: Button? = null
        private set
    private var selectColorText: TextView? = null
    internal var subsCribeLayout: RelativeLayout? = null
    private var recommandedText: TextView? = null
    private var recommandedBracketText: TextView? = null
    private var no_media_layout: RelativeLayout? = null
    private var no_image_available: TextView? = null
    private var nextPurchaseDate: TextView? = null
    private var view1: View? = null


    /**
     * Attribute id of the product's size attribute, recorded by checkSize. 0 means there is no
     * size attribute, which skips the size list and enables every color.
     */
    private var sizeId: Long = 0
    /**
     * Attribute id matched against SKU attributes by findUniqueColor and setUpColorList. 0 enables
     * every size in setUpSizeList.
     */
    private var colorId: Long = 0
    private var cartProductCount = mutableMapOf<Long, Int>()

    /**
     * Every attribute of every SKU, flattened by setUpProductPage. Each one is stamped with its
     * SKU id, price and price id so a chosen attribute can be traced back to a cart line.
     */
    private var allProductAttributes: MutableList<ProductSkus.Attributes>? = null
    var sizeAttributes: List<ProductSkus.Attributes>? = null
    var colorAttributes: List<ProductSkus.Attributes>? = null
    /**
     * Point at the same list objects as sizeAttributes and colorAttributes once set up. Flag
     * changes made through either name are therefore shared.
     */
    var orgSizeAttributes: List<ProductSkus.Attributes>? = null
    var orgColorAttributes: List<ProductSkus.Attributes>? = null
    /**
     * Maps an attribute value to a pair of quantity and attribute. It is rebuilt with quantity 0
     * on each resume and each media refresh. The add-to-cart click replaces each quantity with the
     * database count plus one. Keys are value strings, so two attributes with the same value share
     * one entry.
     */
    internal var cartTemp: MutableMap<String, Pair<Int, ProductSkus.Attributes>>? = null
    @JvmField
    var attributeClicked = false
    /**
     * Read once when the fragment is built. It selects the cart database and the currency
     * formatting in setUpMediaOfProduct.
     */
    private val forUserId = AppRennonor.getLoggedInUserId()

    /**
     * Passed to the async store tasks started from the button and the subscription banner, which
     * report their string results through them.
     */
    var addToCartListener: CustomListener.StringListener = AddToCartListener(this)
    var unSubscribeToProductListener: CustomListener.StringListener = UnSubscribeToProductListener(this)
    internal var storeProduct: StoreProduct? = null
    internal var child: Child? = null
    private var recomandedSize: String? = null
    private var recomandedColor: String? = null
    private var textCartItemCount: TextView? = null
    internal var vendorId: Long = 0
    /**
     * Changes the button label to "Pay Now", forces every cart line to quantity 1, and is passed
     * on to AddProductToCartTask.
     */
    private var isClearCaert = false
    var db: SqliteHelper.DatabaseHandler? = null

    /**
     * Fields set by the second constructor stay at their defaults when this one is used; such a
     * restored copy removes itself, as the host adds a new fragment with the product.
     */
    constructor()
    /**
     * Keeps the host's product, child, cart badge view and vendor. If opening the per-user
     * database handler throws, the error is only printed and db stays null.
     */
    constructor(
        context: Context?,
        storeProduct: StoreProduct?,
        child: Child?,
        textCartItemCount: TextView?,
        vendorId: Long,
        isClearCart: Boolean,
    ) {
        this.storeProduct = storeProduct
        this.child = child
        this.textCartItemCount = textCartItemCount
        this.vendorId = vendorId
        this.isClearCaert = isClearCart
        try {
            db = AppRennonor.getSqliteHelper(forUserId).mOpenHelper
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returning null means no view is created, so neither init nor onViewCreated runs for this
        // instance. onResume still runs, which is why it checks storeProduct again.
        if (storeProduct == null) {
            parentFragmentManager.beginTransaction().remove(this).commit()
            return null
        }
        val view = inflater.inflate(R.layout.store_details_fragment, container, false)
        init(view)
        return view
    }

    /**
     * Binds every view and wires the buttons. It must run before onViewCreated and onResume, which
     * dereference these views with !!.
     */
    fun init(view: View) {
        viewPager = view.findViewById<View>(R.id.pager) as ViewPager
        titles = view.findViewById<View>(R.id.titles) as CirclePageIndicator
        titleText = view.findViewById<View>(R.id.titleText) as TextView
        selectSizeText = view.findViewById<View>(R.id.selectSizeText) as TextView
        totalPrice = view.findViewById<View>(R.id.totalPrice) as TextView
        descriptionText = view.findViewById<View>(R.id.descriptionText) as TextView
        descriptionValue = view.findViewById<View>(R.id.descriptionValue) as TextView
        addToCartButtonView = view.findViewById<View>(R.id.addToCart) as Button
        selectColorText = view.findViewById<View>(R.id.selectColorText) as TextView
        selectColorText!!.setVisibility(View.GONE)
        sizeHorizontalScrollView = view.findViewById<View>(R.id.sizeHorizontalScrollView) as RecyclerView
        colorHorizontalScrollView = view.findViewById<View>(R.id.colorHorizontalScrollView) as RecyclerView
        imageDemo = view.findViewById<View>(R.id.imageDemo) as ImageView
        recommandedText = view.findViewById<View>(R.id.recommandedText) as TextView
        recommandedBracketText = view.findViewById<View>(R.id.recommandedBracketText) as TextView
        no_media_layout = view.findViewById<View>(R.id.no_media_layout) as RelativeLayout
        no_image_available = view.findViewById(R.id.no_image_available)
        view1=view.findViewById(R.id.view1)
        subsCribeLayout = view.findViewById<View>(R.id.subscription_layout) as RelativeLayout
        nextPurchaseDate = view.findViewById<View>(R.id.purchase_date) as TextView

        // Sizes the pager to the screen height divided by 2.7. For example, a 1920 px screen gives
        // 1920 / 2.7 = 711.1, truncated to 711 px.
        var height:Int=context!!.resources.displayMetrics.heightPixels
        viewPager!!.layoutParams.height= (height/2.7).toInt()
        viewPager!!.requestLayout()


        // The subscription banner appears only when the product has a non-null, non-empty next
        // purchase date. The date is formatted by DateUtils.getDate before it is shown.
        if(storeProduct?.nextPurchaseDate != null && storeProduct?.nextPurchaseDate != ""){
            var nextPurchaseDate=DateUtils.getDate(storeProduct?.nextPurchaseDate,false)

            subsCribeLayout?.visibility=View.VISIBLE
            this.nextPurchaseDate?.setText("Next Date of Purchase- "+nextPurchaseDate)

        }else{
            subsCribeLayout?.visibility=View.GONE
        }

        cartTemp = LinkedHashMap()

        FontUtils.setFont(context, titleText, FontUtils.MYRIADPRO_SEMIBOLD, 0f)
        FontUtils.setFont(context, selectSizeText, FontUtils.MYRIADPRO_SEMIBOLD, 0f)
        FontUtils.setFont(context, totalPrice, FontUtils.MYRIADPRO_SEMIBOLD, 0f)
        FontUtils.setFont(context, recommandedBracketText, FontUtils.MYRIADPRO_SEMIBOLD, 0f)
        FontUtils.setFont(context, no_image_available, FontUtils.MYRIADPRO_SEMIBOLD, 0f)
        titleText!!.setText(storeProduct!!.title)
        // The label set here is overwritten below for zero-cost products, whatever isClearCaert
        // is.
        if (isClearCaert) {
            addToCartButtonView!!.setText("Pay Now")
        } else {
            addToCartButtonView!!.setText("ADD TO CART")
        }

        // Zero-cost products skip the cart entirely. The click checks out the first SKU for the
        // child through a loading activity, with the product id, child and vendor as extras.
        if (storeProduct!!.isZeroCost) {

            addToCartButtonView!!.setText(storeProduct!!.zeroCostText)
            addToCartButtonView!!.setOnClickListener { _: View ->
                var request = ZeroCostProductCheckoutRequest(child!!.id, storeProduct!!.skus.get(0).id)
                var productList = ArrayList<Long>()
                productList.add(storeProduct!!.id)
                var intent = Intent(context, StoreZeroCostApiLoadingActivity::class.java)
                intent.putExtra("child_details", child)
                intent.putExtra("checkoutRequest", request)
                intent.putExtra("productList", productList)
                intent.putExtra("vendorId", vendorId)
                startActivity(intent)
            }

        } else {
            addToCartButtonView!!.setOnClickListener { _: View ->
                var selectedAttributes = ProductSkus.Attributes()
                var skuList = arrayListOf<ProductSkus>()
                for (skus in storeProduct!!.skus) {
                    if (skus.type.equals("default", true)) {
                        skuList.add(skus)
                    }
                }
                // Shows the host activity's progress view only while the activity is alive. Every
                // early exit below stops it again.
                if (attributeClicked) {
                    if (activity != null && (!activity!!.isFinishing())) {
                        (activity as StoreProductDetailsActivity?)!!.progressView.start()
                        (activity as StoreProductDetailsActivity?)!!.progressView.visibility = View.VISIBLE
                    }
                    // Rebuilds cartTemp with real quantities in place of the placeholder 0 entries
                    // made by setUpMediaOfProduct or onResume, keeping one entry per attribute
                    // value.
                    var newSelectedValues = mutableMapOf<String, Pair<Int, ProductSkus.Attributes>>();
                    for (selectedValueMap in cartTemp!!.values) {
                        var valueKey: String = selectedValueMap.second.value
                        // each add request is one more than what is already in the cart
                        var quantity = db!!.getCartProductCount(
                            selectedValueMap.second.skuId, child!!.id, vendorId
                        ) + 1
                        newSelectedValues.put(valueKey, Pair<Int, ProductSkus.Attributes>(quantity, selectedValueMap.second))
                    }
                    cartTemp = newSelectedValues

                    var addCartList = ArrayList<CartAdd>()
                    // A pay-now flow always sends quantity 1, so the daily-limit check below can
                    // never block it.
                    if (isClearCaert) {
                        for (selectedValueMap in cartTemp!!.values) {
                            var cartAdd = CartAdd()
                            cartAdd.childId = child!!.id
                            cartAdd.quantity = 1
                            cartAdd.skuId = selectedValueMap.second.skuId
                            addCartList.add(cartAdd)

                        }

                    } else {
                        for (selectedValueMap in cartTemp!!.values) {
                            var cartAdd = CartAdd()
                            cartAdd.childId = child!!.id
                            cartAdd.quantity = selectedValueMap.first
                            cartAdd.skuId = selectedValueMap.second.skuId
                            addCartList.add(cartAdd)

                        }
                    }

                    // A quantity above 1 means the SKU is already in this child's cart for this
                    // vendor. For example, a database count of 1 gives quantity 2, which shows the
                    // toast, stops the progress view and sends nothing. A first add has count 0,
                    // giving quantity 1, which passes.
                    for (cartAdd in addCartList) {
                        if (cartAdd.quantity > 1) {
                            Toast.makeText(
                                context,
                                "Product is only available 1 time a day",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            if (activity != null && (!activity!!.isFinishing())) {
                                (activity as StoreProductDetailsActivity?)!!.progressView.stop()
                                (activity as StoreProductDetailsActivity?)!!.progressView.visibility = View.GONE
                            }
                            return@setOnClickListener
                        }
                    }

                    Log.d("Cart", Gson().toJson(cartTemp))
                    // An empty list happens when cartTemp has no entries, for example when
                    // selectedValues is empty.
                    if (addCartList.isEmpty()) {
                        if (activity != null && (!activity!!.isFinishing())) {
                            (activity as StoreProductDetailsActivity?)!!.progressView.stop()
                            (activity as StoreProductDetailsActivity?)!!.progressView.visibility = View.GONE
                        }
                        Toast.makeText(context, "Please select product", Toast.LENGTH_SHORT).show()
                    } else {
                        // Runs asynchronously; the result arrives through addToCartListener.
                        TaskExecutor.execute(
                            StoreTask.AddProductToCartTask(
                                context,
                                addToCartListener,
                                addCartList,
                                loggedInUserId,
                                vendorId, isClearCaert
                            )
                        )
                    }
                } else {
                    // The message depends on which attribute lists have entries. If both are
                    // empty, the toast text is empty.
                    var alertMessage = "";
                    if (sizeAttributes!!.size > 0 && colorAttributes!!.size > 0) {
                        alertMessage = "Please select size and color";
                    } else if (colorAttributes!!.size > 0) {
                        alertMessage = "Please select color";
                    } else if (sizeAttributes!!.size > 0) {
                        alertMessage = "Please select size";
                    }
                    Toast.makeText(context, alertMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Tapping the subscription banner starts an async unsubscribe for this product, reported
        // through unSubscribeToProductListener.
        subsCribeLayout!!.setOnClickListener({ _: View ->
            if (storeProduct != null) {

                TaskExecutor.execute(
                    StoreTask.UnsubsCribeToProductTask(
                        context,
                        unSubscribeToProductListener,
                        loggedInUserId,
                        storeProduct!!.id
                    )
                )
            }
        })
    }

    /**
     * Both lists need a layout manager before onResume and setUpSizeList attach their adapters, so
     * the managers are set here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sizeLayoutManager = LinearLayoutManager(context)
        sizeLayoutManager!!.orientation = LinearLayoutManager.HORIZONTAL
        sizeHorizontalScrollView!!.layoutManager = sizeLayoutManager

        colorLayoutManager = LinearLayoutManager(context)
        colorLayoutManager!!.orientation = LinearLayoutManager.HORIZONTAL
        colorHorizontalScrollView!!.layoutManager = colorLayoutManager
    }

    /**
     * Rebuilds price, cart and media on every resume. selectedValues is not cleared here, so
     * setUpSizeList re-applies earlier choices.
     */
    override fun onResume() {
        super.onResume()
        if (storeProduct == null) return
        var skuList = arrayListOf<ProductSkus>()
        for (skus in storeProduct!!.skus) {
            if (skus.type.equals("default", true)) {
                skuList.add(skus)
            }
        }

        cartTemp = LinkedHashMap()
        totalPrice!!.visibility = View.GONE

        Log.d("Cart", Gson().toJson("dummy"))
        val attributesList = storeProduct!!.attributes

        // A product without attributes is treated as a single SKU. It counts as already chosen, so
        // the button goes straight to the cart.
        if (attributesList == null || attributesList.size <= 0) {
            attributeClicked = true

            selectSizeText!!.visibility = View.GONE

            sizeHorizontalScrollView!!.visibility = View.GONE
            recommandedText!!.visibility = View.GONE
            recommandedBracketText!!.visibility = View.GONE

            colorHorizontalScrollView!!.visibility = View.GONE;
            // If the first SKU's type is "dummy", the price shown is that of the first SKU typed
            // "default" (case-insensitive). Otherwise it is the first SKU's price. A price of
            // exactly 0.00 hides the total.
            if (storeProduct!!.skus[0].type.equals("dummy", true)) {
                if (skuList[0].price.price == 0.00) {
                    totalPrice!!.visibility = View.GONE
                } else {
                    totalPrice!!.visibility = View.VISIBLE
                    totalPrice!!.text = IOUtils.getFormatedAmount(context, skuList[0].price.price, loggedInUserId)
                }
            } else {
                if (storeProduct!!.skus[0].price.price == 0.00) {
                    totalPrice!!.visibility = View.GONE
                } else {
                    totalPrice!!.visibility = View.VISIBLE
                    totalPrice!!.text =
                        IOUtils.getFormatedAmount(context, storeProduct!!.skus[0].price.price, loggedInUserId)
                }
            }
            loadPicture(storeProduct!!.media)
            // The cart entry always uses skus[0], even when the displayed price came from the
            // first default SKU. It is keyed by an empty value with quantity 0.
            val selectedAttributes =
                ProductSkus.Attributes()
            selectedAttributes.skuId = storeProduct!!.skus[0].id
            selectedAttributes.price = storeProduct!!.skus[0].price.price
            selectedAttributes.priceId = storeProduct!!.skus[0].price.id
            selectedAttributes.value = ""
            cartTemp!!.put(selectedAttributes.value, Pair(0, selectedAttributes))
            if (storeProduct!!.description != null) {

                descriptionValue!!.text = Html.fromHtml(storeProduct!!.description, Html.FROM_HTML_MODE_LEGACY)

            } else {
                descriptionValue!!.text = ""
            }
        } else {
            // The size row is hidden when no attribute has type "size", but setUpProductPage still
            // runs to set up attributes and media.
            if (!checkSize(attributesList)) {
                selectSizeText!!.visibility = View.GONE
                sizeHorizontalScrollView!!.visibility = View.GONE
            }
            setUpProductPage()
        }
    }

    /**
     * Returns true at the first attribute whose type equals "size" (case-sensitive), recording its
     * id and recommended value and setting the label. For example, name "Size" with recommended
     * value "M" gives "<select_text> Size (<recommended> Size : M)".
     */
    fun checkSize(attributesList: List<StoreProduct.Attributes>): Boolean {
        for (attributes in attributesList) {
            if (attributes.type == "size") {
                sizeId = (attributes.id)
                recomandedSize = attributes.recommendedValue
                if (recomandedSize != null && recomandedSize!!.length != 0) {
                    selectSizeText!!.text =
                        context!!.resources.getString(R.string.select_text) + " " + attributes.name + " (" + context!!.resources.getString(
                            R.string.recommended
                        ) + " " + attributes.name + " : " + attributes.recommendedValue + ")"
                } else {
                    selectSizeText!!.text = context!!.resources.getString(R.string.select_text) + " " + attributes.name
                }

                return true

            }

        }
        return false
    }

    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
    }

    /**
     * Flies targetView to the cart badge view over 500 ms. When the animation ends, the host
     * activity updates its badge. Both steps are skipped if the activity is gone or finishing.
     */
    internal fun makeFlyAnimation(targetView: ImageView) {
        if (activity != null && (!activity!!.isFinishing)) {
            CircleAnimationUtil().attachActivity(activity).setTargetView(targetView).setMoveDuration(500)
                .setDestView(textCartItemCount).setAnimationListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (activity != null && (!activity!!.isFinishing)) {
                            (activity as StoreProductDetailsActivity?)!!.setUpBadge(true)
                        }

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                }).startAnimation()
        }

    }


    /**
     * Flattens the SKU attributes, builds the unique size and color lists, sets up the size list
     * only when there is a size attribute with values, then refreshes media and price. For
     * example, two SKUs that each have a size and a color give four flattened entries.
     */
    fun setUpProductPage() {
        allProductAttributes = ArrayList()
        for (skus in storeProduct!!.skus) {
            for (attributes in skus.attributes) {
                attributes.skuId = skus.id
                attributes.price = skus.price.price
                attributes.priceId = skus.price.id
                allProductAttributes?.add(attributes)
            }
        }
        sizeAttributes = findUniqueSize(allProductAttributes!!)
        orgSizeAttributes = sizeAttributes
        colorAttributes = findUniqueColor(allProductAttributes!!)
        orgColorAttributes = colorAttributes
        if (sizeId != 0L) {
            if (sizeAttributes!!.size > 0) {
                setUpSizeList()
            }
        }
        setUpMediaOfProduct()
    }

    /**
     * Chooses which sizes are selected and enabled, then attaches a new adapter. An existing
     * non-empty selectedValues keeps its choices. Otherwise a new map is filled with the
     * recommended size or, without one, the first size. That needs sizeAttributes to be non-empty,
     * which setUpProductPage checks before calling.
     */
    fun setUpSizeList(

    ) {
        var enabledSkus: List<ProductSkus.Attributes> = ArrayList()
        if (recomandedSize != null && recomandedSize!!.length != 0) {
            for (i in sizeAttributes!!.indices) {
                if (recomandedSize == sizeAttributes!![i].value) {
                    sizeAttributes!![i].isSelected = true
                } else {
                    sizeAttributes!![i].isSelected = false
                }
            }

        }

        if (selectedValues != null && !selectedValues!!.isEmpty()) {
            if (enabledSkus.size > 0) {
                // nothing selected among the enabled ones: select the first enabled size
                if (enabledSkus.none { selectedValues!!.containsKey(it.value) }) {
                    for (i in sizeAttributes!!.indices) {
                        if (sizeAttributes!![i].isEnable) {
                            sizeAttributes!![i].isSelected = true
                            selectedValues!!.put(sizeAttributes!![i].value, sizeAttributes!![i])
                            break
                        }
                    }
                }
            }
            // Without a color attribute, every size stays selectable.
            if (colorId == 0L) {
                for (i in sizeAttributes!!.indices) {
                    sizeAttributes!![i].isEnable = true
                }
            }

            // Makes the selected flags match the keys of selectedValues exactly.
            for (i in sizeAttributes!!.indices) {
                if (selectedValues!!.containsKey(sizeAttributes!![i].value)) {
                    sizeAttributes!![i].isSelected = true
                } else {
                    sizeAttributes!![i].isSelected = false
                }
            }

        } else {
            selectedValues = LinkedHashMap()
            val savedSizeValue = recomandedSize

            if (savedSizeValue != null && savedSizeValue.length != 0) {
                for (i in sizeAttributes!!.indices) {
                    if (recomandedSize == sizeAttributes!![i].value) {
                        sizeAttributes!![i].isSelected = true
                        selectedValues!!.put(sizeAttributes!![i].value, sizeAttributes!![i])
                    } else {
                        sizeAttributes!![i].isSelected = false
                    }
                }

            } else {
                // With no recommendation, the first unique size is chosen and marked.
                selectedValues!!.put(sizeAttributes!![0].value, sizeAttributes!![0])
                sizeAttributes!![0].isSelected = true
            }

            for (i in sizeAttributes!!.indices) {
                sizeAttributes!![i].isEnable = true
            }

        }
        // Until attributeClicked is set, no size shows as selected. selectedValues keeps its
        // entries, so their prices are still added up.
        if (!attributeClicked) {
            for (i in sizeAttributes!!.indices) {
                sizeAttributes!![i].isSelected = false
            }
        }
        sizeAdapter = MultipleProductSizeAdapter(context, sizeAttributes, this, true)
        sizeHorizontalScrollView!!.adapter = sizeAdapter
        sizeAdapter!!.notifyDataSetChanged()
    }

    /**
     * Enables only the colors that some SKU with the selected size carries, then attaches a new
     * adapter. Every SKU that matches the selected size must have an attribute with colorId,
     * because first throws NoSuchElementException otherwise.
     */
    fun setUpColorList() {
        var singleAttributeList: List<ProductSkus.Attributes> = ArrayList()
        if (selectedValues != null && selectedValues!!.isNotEmpty()) {
            // colors of the skus that match the selected size
            singleAttributeList = storeProduct!!.skus
                .filter { sku -> sku.attributes.any { it.id == sizeId && selectedValues!!.containsKey(it.value) } }
                .map { sku -> sku.attributes.first { it.id == colorId } }
        }
        // orgColorAttributes and colorAttributes are the same objects, so this resets the flags
        // the loop below sets again.
        for (i in orgColorAttributes!!.indices) {
            orgColorAttributes!![i].isEnable = false
            orgColorAttributes!![i].isSelected = false
        }
        colorAttributes = orgColorAttributes
        for (i in colorAttributes!!.indices) {
            for (color in singleAttributeList) {
                if (orgColorAttributes!![i].value == color.value) {
                    colorAttributes!![i].isEnable = true
                    break
                }
            }
        }
        // Without a size attribute, every color stays selectable.
        if (sizeId == 0L) {
            for (i in colorAttributes!!.indices) {
                colorAttributes!![i].isEnable = true
            }
        }
        if (!attributeClicked) {
            for (i in colorAttributes!!.indices) {
                colorAttributes!![i].isSelected = false
            }
        }
        colorAdapter = ProductColorAdapter(context, colorAttributes, this as StoreFragment, true)
        colorHorizontalScrollView!!.adapter = colorAdapter
        colorAdapter!!.notifyDataSetChanged()
    }

    /**
     * Keeps the first attribute for each distinct value among those whose id equals sizeId, in
     * their original order. For example, values M, L, M give [M, L], and the kept M carries the
     * first SKU's id and price. Values must be non-null because of the !!.
     */
    fun findUniqueSize(attributes: List<ProductSkus.Attributes>): List<ProductSkus.Attributes> {
        val uniqueSkus = arrayListOf<ProductSkus.Attributes>()
        val attributeValueSet = arrayListOf<String>()
        (attributes.indices).forEach { i ->
            if (sizeId == attributes[i].id) {
                if (!attributeValueSet.contains(attributes[i].value)) {
                    attributeValueSet.add(attributes[i].value!!)
                    uniqueSkus.add(attributes[i])
                }
            }
        }
        return uniqueSkus
    }

    /**
     * Same rule as findUniqueSize, matched on colorId instead of sizeId.
     */
    fun findUniqueColor(attributes: List<ProductSkus.Attributes>): List<ProductSkus.Attributes> {
        val uniqueSkus = arrayListOf<ProductSkus.Attributes>()
        val attributeValueSet = arrayListOf<String>()
        (attributes.indices).forEach { i ->
            if (colorId == attributes[i].id) {
                if (!attributeValueSet.contains(attributes[i].value)) {
                    attributeValueSet.add(attributes[i].value!!)
                    uniqueSkus.add(attributes[i])
                }
            }
        }
        return uniqueSkus
    }


    /**
     * A size change only refreshes media, price and cart. The size list itself is not rebuilt.
     */
    override fun onSizeChangeCallback() {
        setUpMediaOfProduct()
    }

    /**
     * A color change rebuilds the size list when the product has sizes, since its enabled and
     * selected flags depend on the choice, and then refreshes media, price and cart.
     */
    override fun onColorChangeCallback() {

        if (sizeId != 0L) {
            setUpSizeList()
        }

        setUpMediaOfProduct()
    }


    /**
     * Derives cartTemp, description, price and media from selectedValues. For each flattened
     * attribute whose value is selected, every attribute of the same SKU goes into cartTemp with
     * quantity 0, and the total is the sum of the prices in selectedValues. For example, choices
     * priced 120.0 and 80.0 give a total of 200.0.
     */
    fun setUpMediaOfProduct() {
        var description: String? = null
        var media: MutableList<MediaStore> = ArrayList()

        cartTemp = LinkedHashMap()

        if (selectedValues != null && !selectedValues!!.isEmpty()) {
            for (i in allProductAttributes!!.indices.toList()) {
                if (selectedValues!!.containsKey(allProductAttributes!![i].value)) {
                    for (attributes in allProductAttributes!!) {
                        if (allProductAttributes!![i].skuId == attributes.skuId) {
                            description = attributes.description
                            media = storeProduct!!.media

                            // A SKU price of 0.0 hides the total. Otherwise the sum is shown, and
                            // the later block writes the same sum again.
                            if (attributes.price != 0.0) {
                                var currentAmount = 0.0;
                                for (amount in selectedValues!!.entries) {
                                    currentAmount += amount.value.price
                                }
                                Log.d("Cart", "Current Amount = " + currentAmount)
                                totalPrice!!.text =
                                    IOUtils.getFormatedAmount(context, currentAmount, forUserId)
                                totalPrice!!.visibility = View.VISIBLE

                            } else {
                                totalPrice!!.visibility = View.GONE
                            }

                            cartTemp!!.put(attributes.value, Pair(0, attributes))
                        }
                    }
                }
            }

            if (!selectedValues!!.isEmpty()) {
                var currentAmount = 0.0;
                for (amount in selectedValues!!.entries) {
                    currentAmount += amount.value.price
                }
                Log.d("Cart", "Current Amount = " + currentAmount)
                totalPrice!!.text =
                    IOUtils.getFormatedAmount(context, currentAmount, forUserId)
            } else {
                totalPrice!!.visibility = View.GONE
            }

            Log.d("Cart", Gson().toJson(cartTemp))

        } else if (selectedValues != null) {

            cartTemp = LinkedHashMap()
            totalPrice!!.visibility = View.GONE
            media = storeProduct!!.media
        } else if (selectedValues == null) {

            cartTemp = LinkedHashMap()
        } else {

            cartTemp = LinkedHashMap()
            val attributes = ProductSkus.Attributes()
            attributes.setSkuId(storeProduct!!.skus[0].id)
            attributes.setPrice(storeProduct!!.skus[0].price.price)
            attributes.setPriceId(storeProduct!!.skus[0].price.id)
            cartTemp!!.put(attributes.value, Pair(0, attributes))
        }

        // Uses the description of the last matching SKU attribute, then the product description,
        // then empty text.
        if (description != null && description.isNotEmpty()) {
            descriptionValue!!.text = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
        } else if (storeProduct!!.description != null) {
            descriptionValue!!.text = Html.fromHtml(storeProduct!!.description, Html.FROM_HTML_MODE_LEGACY)
        } else {
            descriptionValue!!.text = ""
        }

        if (media.isEmpty()) {
            media = storeProduct!!.media
        }
        loadPicture(media)
    }

    /**
     * Removes cover items from the given list in place; callers pass storeProduct.media itself, so
     * those items leave the product's list. The first remaining URL is loaded into imageDemo,
     * which is then made invisible. An empty list shows the no-media layout instead.
     */
    fun loadPicture(mediaList: MutableList<MediaStore>?) {
        var videoId: String? = ""
        // walk backwards so removing a cover does not shift the indices still to visit
        for (i in mediaList!!.indices.reversed()) {
            if (mediaList[i].isCover) {
                mediaList.removeAt(i)
            }
        }
        if (mediaList.size > 0) {
            videoId = mediaList.get(0).url

        } else {
            imageDemo!!.setBackgroundResource(R.drawable.no_media)
            no_media_layout!!.visibility = View.VISIBLE
            videoId = ""
        }
        imageDemo!!.visibility = View.INVISIBLE

        Glide.with(context!!).load(videoId).centerCrop().error(R.drawable.product_placeholder)
            .into(imageDemo!!)


        // Binds the pager and its circle indicator to the filtered list. The page-change listener
        // does nothing.
        storeProductImageAdapter =
            StoreProductImageAdapter(
                activity,
                mediaList,
                storeProduct!!.title,
                child
            )
        viewPager!!.adapter = storeProductImageAdapter
        titles!!.setViewPager(viewPager)
        titles!!.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })


    }
}

/*
 * Shows one store product's detail page and sends the chosen variant (SKU) either to the cart or
 * to a zero-cost checkout screen. The page shows a title, an image pager, a description, a price,
 * an optional subscription row, and optional size and color pickers. The constructor keeps the
 * product, child and vendor. onCreateView and init bind the views and wire the buttons,
 * onViewCreated gives both pickers horizontal layouts, and onResume chooses between the attribute
 * path and the no-attribute path. On the attribute path, checkSize and checkColor must run before
 * setUpProductPage, because they record sizeId and colorId, which every later filter matches on.
 * After that, each pick in one picker calls back here to re-filter the other picker and to
 * re-resolve cartTemp, price, description and pictures, and the cart button submits whatever
 * cartTemp holds.
 */
package com.rennonor.SchoolDiary.fragments

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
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
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.StoreZeroCostApiLoadingActivity
import com.rennonor.SchoolDiary.activity.v3.StoreProductDetailsActivity
import com.rennonor.SchoolDiary.adapter.ProductColorAdapter
import com.rennonor.SchoolDiary.adapter.ProductSizeAdapter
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
 * Acts as the size and color adapters' callback target, since setUpSizeList and setUpColorList
 * pass this to each new adapter.
 */
class StoreFragment : BaseFragmentKt, CustomListener.StoreSizeAdapterCallback,
    CustomListener.StoreColorAdapterCallback {
    private var viewPager: ViewPager? = null
    private var titleIndicator: CirclePageIndicator? = null
    private var titleText: TextView? = null
    private var descriptionText: TextView? = null
    private var descriptionValue: TextView? = null
    private var selectSizeText: TextView? = null
    private var totalPrice: TextView? = null
    private var selectColorText: TextView? = null
    private var recommandedText: TextView? = null
    private var recommandedBracketText: TextView? = null
    private var no_image_available: TextView? = null
    private var nextPurchaseDate: TextView? = null
    private var no_media_layout: RelativeLayout? = null
    private var sizeLayoutManager: LinearLayoutManager? = null
    private var sizeHorizontalScrollView: RecyclerView? = null
    private var colorHorizontalScrollView: RecyclerView? = null
    private var colorLayoutManager: LinearLayoutManager? = null
    var addToCartButtonView: Button? = null
        private set
    private var storeProductImageAdapter: StoreProductImageAdapter? = null
    private var sizeAdapter: ProductSizeAdapter? = null
    private var colorAdapter: ProductColorAdapter? = null
    /**
     * Recommended size and color values, as recorded by checkSize and checkColor. setUpSizeList
     * and setUpColorList pre-select the entry whose value equals them.
     */
    private var recomandedSize: String? = null
    private var recomandedColor: String? = null
    /**
     * Attribute ids of the color and size axes. A value of 0 means the product has no such axis,
     * and every filter in this class compares attribute ids against these.
     */
    private var colorId: Long = 0
    private var sizeId: Long = 0
    var imageDemo: ImageView? = null
    /**
     * While false, the cart button only shows a toast, and both pickers are redrawn with nothing
     * marked selected. onResume sets it to true for products without attributes.
     */
    @JvmField
    var attributeClicked = false
    /**
     * Every attribute of every SKU, flattened into one list by setUpProductPage. Each attribute is
     * stamped with its SKU's id, price and price id, so any single attribute can stand for its
     * SKU.
     */
    private var allProductAttributes: MutableList<ProductSkus.Attributes>? = null
    /**
     * The entry the cart button submits (skuId, price, priceId). It is written by onResume, by
     * setUpMediaOfProduct, and by the button itself when exactly one default SKU exists.
     */
    var cartTemp: ProductSkus.Attributes? = null
    /**
     * The org lists and the current lists end up as the same list objects (see setUpProductPage
     * and setUpColorList). Their elements are also the attribute objects inside storeProduct.skus,
     * so isEnable and isSelected changes are shared by all of them.
     */
    var orgSizeAttributes: List<ProductSkus.Attributes>? = null
    var orgColorAttributes: List<ProductSkus.Attributes>? = null
    var sizeAttributes: List<ProductSkus.Attributes>? = null
    var colorAttributes: List<ProductSkus.Attributes>? = null
    /**
     * Current picks, which stay null until setUpSizeList or setUpColorList chooses a default.
     * setUpMediaOfProduct uses them to find the matching SKU.
     */
    var selectedSize: ProductSkus.Attributes? = null
    var selectedColor: ProductSkus.Attributes? = null
    private var view1: View? = null
    /**
     * Read once, when the fragment is created. It is used to open the database in the constructor
     * and to format prices in setUpMediaOfProduct.
     */
    private val forUserId = AppRennonor.getLoggedInUserId()
    /**
     * Receive the results of the add-to-cart and unsubscribe tasks started from init.
     */
    var addToCartListener: CustomListener.StringListener = AddToCartListener(this)
    var unSubscribeToProductListener: CustomListener.StringListener = UnSubscribeToProductListener(this)
    var storeProduct: StoreProduct? = null
    var child: Child? = null
    private var textCartItemCount: TextView? = null
    var vendorId: Long = 0
    var cartProductCount = 0
    /**
     * When true, the button reads "Pay Now", the cart entry's quantity is fixed at 1, and the flag
     * is passed on to the add-to-cart task.
     */
    private var isClearCaert = false
    /**
     * Stays null if the lookup in the constructor throws, or if the no-argument constructor was
     * used.
     */
    var db: SqliteHelper.DatabaseHandler? = null
    var subsCribeLayout: RelativeLayout? = null

    /**
     * Fragments need a public no-argument constructor for re-creation. With it, storeProduct stays
     * null; such a restored copy removes itself, as the host adds a new fragment with the product.
     */
    constructor()

    /**
     * Keeps everything the page needs before any view exists. textCartItemCount is later the
     * destination of the fly animation. If opening the database throws, the exception is printed
     * and db stays null.
     */
    constructor(
        context: Context?,
        storeProduct: StoreProduct?,
        child: Child?,
        textCartItemCount: TextView?,
        vendorId: Long,
        isClearCart: Boolean
    ) {
        this.storeProduct = storeProduct
        this.child = child
        this.textCartItemCount = textCartItemCount
        this.vendorId = vendorId
        isClearCaert = isClearCart
        try {
            db = AppRennonor.getSqliteHelper(forUserId).mOpenHelper
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (storeProduct == null) {
            parentFragmentManager.beginTransaction().remove(this).commit()
            return null
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.store_details_fragment, container, false)
        init(view!!)
        return view
    }

    /**
     * Binds every view, then sets up the pager height, the subscription row, fonts, the button
     * label and both click handlers. The views bound here are the same ones that onViewCreated,
     * onResume and the setUp methods dereference afterwards.
     */
    fun init(view: View) {
        viewPager = view.findViewById<View>(R.id.pager) as ViewPager
        titleIndicator = view.findViewById<View>(R.id.titles) as CirclePageIndicator
        titleText = view.findViewById<View>(R.id.titleText) as TextView
        selectSizeText = view.findViewById<View>(R.id.selectSizeText) as TextView
        totalPrice = view.findViewById<View>(R.id.totalPrice) as TextView
        descriptionText = view.findViewById<View>(R.id.descriptionText) as TextView
        descriptionValue = view.findViewById<View>(R.id.descriptionValue) as TextView
        addToCartButtonView = view.findViewById<View>(R.id.addToCart) as Button
        selectColorText = view.findViewById<View>(R.id.selectColorText) as TextView
        sizeHorizontalScrollView = view.findViewById<View>(R.id.sizeHorizontalScrollView) as RecyclerView
        colorHorizontalScrollView = view.findViewById<View>(R.id.colorHorizontalScrollView) as RecyclerView
        imageDemo = view.findViewById<View>(R.id.imageDemo) as ImageView
        recommandedText = view.findViewById<View>(R.id.recommandedText) as TextView
        recommandedBracketText = view.findViewById<View>(R.id.recommandedBracketText) as TextView
        no_media_layout = view.findViewById<View>(R.id.no_media_layout) as RelativeLayout
        no_image_available = view.findViewById(R.id.no_image_available)
        view1 = view.findViewById(R.id.view1)
        subsCribeLayout = view.findViewById<View>(R.id.subscription_layout) as RelativeLayout
        nextPurchaseDate = view.findViewById<View>(R.id.purchase_date) as TextView
        val height = context!!.resources.displayMetrics.heightPixels
        // The pager takes the screen height divided by 2.7, truncated. For example, 1920 px gives
        // 711 px.
        viewPager!!.layoutParams.height = (height / 2.7).toInt()
        viewPager!!.requestLayout()
        // The subscription row appears only when the product has a non-empty next purchase date,
        // which is shown after formatting by DateUtils.getDate.
        if (storeProduct?.nextPurchaseDate != null && storeProduct?.nextPurchaseDate != "") {
            val referenceDate = DateUtils.getDate(storeProduct?.nextPurchaseDate, false)
            subsCribeLayout?.visibility = View.VISIBLE
            if (nextPurchaseDate != null) {
                nextPurchaseDate!!.text = "Next Date of Purchase- $referenceDate"
            }
        } else {
            subsCribeLayout?.visibility = View.GONE
        }
        FontUtils.setFont(
            context,
            titleText,
            FontUtils.MYRIADPRO_SEMIBOLD,
            0.0f
        )
        FontUtils.setFont(
            context,
            selectSizeText,
            FontUtils.MYRIADPRO_SEMIBOLD,
            0.0f
        )
        FontUtils.setFont(
            context,
            selectColorText,
            FontUtils.MYRIADPRO_SEMIBOLD,
            0.0f
        )
        FontUtils.setFont(
            context,
            totalPrice,
            FontUtils.MYRIADPRO_SEMIBOLD,
            0.0f
        )
        FontUtils.setFont(
            context,
            recommandedBracketText,
            FontUtils.MYRIADPRO_SEMIBOLD,
            0.0f
        )
        FontUtils.setFont(
            context,
            no_image_available,
            FontUtils.MYRIADPRO_SEMIBOLD,
            0.0f
        )
        titleText!!.text = storeProduct!!.title
        // Label rules: "Pay Now" or "ADD TO CART" depending on isClearCaert. For zero-cost
        // products, zeroCostText then replaces either label.
        if (isClearCaert) {
            addToCartButtonView!!.text = "Pay Now"
        } else {
            addToCartButtonView!!.text = "ADD TO CART"
        }
        if (storeProduct!!.isZeroCost) {
            addToCartButtonView!!.text = storeProduct!!.zeroCostText
            addToCartButtonView!!.setOnClickListener {
                // Zero-cost checkout always uses the first SKU. The loading activity gets the
                // child, the request, a one-element list holding the product id (not the SKU id),
                // and the vendor id as extras.
                val request = ZeroCostProductCheckoutRequest(
                    child!!.id, storeProduct!!.skus[0].id
                )
                val productList = ArrayList<Long?>()
                productList.add(storeProduct!!.id)
                val intent = Intent(context, StoreZeroCostApiLoadingActivity::class.java)
                intent.putExtra("child_details", child)
                intent.putExtra("checkoutRequest", request)
                intent.putExtra("productList", productList)
                intent.putExtra("vendorId", vendorId)
                startActivity(intent)
            }
        } else {
            addToCartButtonView!!.setOnClickListener {
                val attributes = ProductSkus.Attributes()
                val noAttribute: MutableList<ProductSkus> = ArrayList()
                // Only SKUs whose type is "default" (case-insensitive) count here.
                for (skus in storeProduct!!.skus) {
                    if (skus.type.equals("default", ignoreCase = true)) {
                        noAttribute.add(skus)
                    }
                }
                // With exactly one default SKU, cartTemp is overwritten with that SKU's ids and
                // price. With zero or several, cartTemp keeps what onResume or setUpMediaOfProduct
                // last set.
                if (noAttribute.size == 1) {
                    attributes.skuId = noAttribute[0].id
                    attributes.price = noAttribute[0].price.price
                    attributes.priceId = noAttribute[0].price.id
                    cartTemp = attributes
                }
                // Items are added only once attributeClicked is true. Otherwise a toast names the
                // axes that still need a pick.
                if (attributeClicked) {
                    // The progress view belongs to the host, so it is shown only while a
                    // StoreProductDetailsActivity is attached and not finishing.
                    if (activity != null) {
                        if (!activity!!.isFinishing) {
                            (activity as StoreProductDetailsActivity?)!!.progressView.start()
                            (activity as StoreProductDetailsActivity?)!!.progressView.visibility =
                                View.VISIBLE
                        }
                    }
                    // Quantity is the stored count for this SKU, child and vendor plus one. For
                    // example, 2 already in the cart sends 3.
                    cartProductCount = db!!.getCartProductCount(
                        cartTemp!!.skuId, child!!.id,
                        vendorId
                    )
                    cartProductCount++
                    val list: MutableList<CartAdd?> = ArrayList()
                    // When isClearCaert is set, the stored count is ignored and quantity 1 is
                    // sent.
                    if (isClearCaert) {
                        val cartAdd = CartAdd()
                        cartAdd.childId = (child!!.id)
                        cartAdd.quantity = (1)
                        cartAdd.skuId = (cartTemp!!.skuId)
                        list.add(cartAdd)
                    } else {
                        val cartAdd = CartAdd()
                        cartAdd.childId = (child!!.id)
                        cartAdd.quantity = (cartProductCount)
                        cartAdd.skuId = (cartTemp!!.skuId)
                        list.add(cartAdd)
                    }
                    // Sends a single CartAdd through TaskExecutor, and the outcome arrives at
                    // addToCartListener.
                    TaskExecutor.execute(
                        StoreTask.AddProductToCartTask(
                            context, addToCartListener,
                            list, loggedInUserId, vendorId, isClearCaert
                        )
                    )
                } else {
                    // The message depends on which picker lists have entries. It is empty when
                    // neither size nor color options exist.
                    val str = if (sizeAttributes!!.size > 0 && colorAttributes!!.size > 0) {
                        "Please select size and color"
                    } else if (colorAttributes!!.size > 0) {
                        "Please select color"
                    } else if (sizeAttributes!!.size > 0) {
                        "Please select size"
                    } else {
                        ""
                    }
                    Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Tapping the subscription row starts an unsubscribe task for this product's id, and the
        // result goes to unSubscribeToProductListener.
        subsCribeLayout!!.setOnClickListener {
            val product = storeProduct
            if (product != null) {
                val id = product.id
                TaskExecutor.execute(
                    StoreTask.UnsubsCribeToProductTask(
                        context,
                        unSubscribeToProductListener,
                        loggedInUserId,
                        id
                    )
                )
            }
        }
    }

    /**
     * Runs after onCreateView, so the pickers bound in init exist. When onCreateView returned
     * null, this is not called.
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
     * Rebuilds the pickers, price and pictures on every resume, so the isEnable and isSelected
     * flags are recomputed from the current selectedSize and selectedColor.
     */
    override fun onResume() {
        super.onResume()
        if (storeProduct == null) return
        // The default SKUs collected here are used only in the "dummy" branch below, which reads
        // the first of them.
        val noAttribute: MutableList<ProductSkus> = ArrayList()
        for (skus in storeProduct!!.skus) {
            if (skus.type.equals("default", ignoreCase = true)) {
                noAttribute.add(skus)
            }
        }
        val attributesList = storeProduct!!.attributes
        // Products that have attributes hide the label and list of any axis that checkSize or
        // checkColor did not find. Those calls also set sizeId and colorId, which setUpProductPage
        // needs.
        if (attributesList != null && attributesList.size > 0) {
            if (!checkSize(attributesList)) {
                selectSizeText!!.visibility = View.GONE
                sizeHorizontalScrollView!!.visibility = View.GONE
            }
            if (!checkColor(attributesList)) {
                selectColorText!!.visibility = View.GONE
                colorHorizontalScrollView!!.visibility = View.GONE
                recommandedText!!.visibility = View.GONE
                recommandedBracketText!!.visibility = View.GONE
            }
            setUpProductPage()
        } else {
            // Products without attributes skip the pickers entirely, so attributeClicked is forced
            // to true and the button can add the first SKU directly.
            attributeClicked = true
            selectSizeText!!.visibility = View.GONE
            sizeHorizontalScrollView!!.visibility = View.GONE
            selectColorText!!.visibility = View.GONE
            recommandedText!!.visibility = View.GONE
            recommandedBracketText!!.visibility = View.GONE
            colorHorizontalScrollView!!.visibility = View.GONE
            // When the first SKU is typed "dummy", the displayed price comes from the first
            // default SKU rather than from that dummy SKU. A price of exactly 0.0 hides the label
            // in both cases.
            if (storeProduct!!.skus[0].type.equals("dummy", ignoreCase = true)) {
                if (noAttribute[0].price.price == 0.0) {
                    totalPrice!!.visibility = View.GONE
                } else {
                    totalPrice!!.text = IOUtils.getFormatedAmount(
                        context,
                        noAttribute[0].price.price, loggedInUserId
                    )
                }
            } else {
                if (storeProduct!!.skus[0].price.price == 0.0) {
                    totalPrice!!.visibility = View.GONE
                } else {
                    totalPrice!!.text = IOUtils.getFormatedAmount(
                        context,
                        storeProduct!!.skus[0].price.price, loggedInUserId
                    )
                }
            }
            // Passes the product's own media list, so loadPicture's removal of cover entries
            // changes storeProduct.media.
            loadPicture(storeProduct!!.media)
            // The cart entry is the first SKU, with its id, price and price id.
            val cartEntry = ProductSkus.Attributes()
            cartEntry.skuId = (storeProduct!!.skus[0].id)
            cartEntry.price = (storeProduct!!.skus[0].price.price)
            cartEntry.priceId = (storeProduct!!.skus[0].price.id)
            cartTemp = cartEntry
            // The HTML description is rendered in legacy mode, and a null description clears the
            // text.
            if (storeProduct!!.description != null) {
                descriptionValue!!.text = Html.fromHtml(
                    storeProduct!!.description,
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                descriptionValue!!.text = ""
            }
        }
    }

    /**
     * Finds the first attribute whose type is exactly "size", records its id and recommended
     * value, and writes the picker label. For example, name "Size" and recommended "M" give
     * select_text + " Size (" + recommended + " Size : M)". It returns on the first match, and
     * with no match sizeId keeps its previous value.
     */
    fun checkSize(attributesList: List<StoreProduct.Attributes>): Boolean {
        for (attributes in attributesList) {
            if (attributes.type == "size") {
                sizeId = attributes.id!!.toLong()
                recomandedSize = attributes.recommendedValue
                if (recomandedSize != null && recomandedSize!!.length != 0) {
                    selectSizeText!!.text = (context!!.resources
                        .getString(R.string.select_text) + " "
                            + attributes.name + " " + "(" + context!!.resources
                        .getString(R.string.recommended) + " " + attributes.name
                            + " : " + attributes.recommendedValue + ")")
                } else {
                    selectSizeText!!.text = (context!!.resources
                        .getString(R.string.select_text) + " "
                            + attributes.name)
                }
                return true
            }
        }
        return false
    }

    /**
     * Same search for type "color". The recommended value is passed to Color.parseColor and
     * painted into recommandedText's GradientDrawable background, so it must be in a format
     * parseColor accepts, such as "#FF0000". The label ends in " : " because the colored swatch
     * after it shows the value.
     */
    fun checkColor(attributesList: List<StoreProduct.Attributes>): Boolean {
        for (attributes in attributesList) {
            if (attributes.type == "color") {
                colorId = attributes.id!!.toLong()
                recomandedColor = attributes.recommendedValue
                if (recomandedColor != null && recomandedColor!!.length != 0) {
                    val shape = recommandedText!!.background
                    (shape as GradientDrawable).setColor(
                        Color
                            .parseColor(attributes.recommendedValue)
                    )
                    recommandedText!!.visibility = View.VISIBLE
                    recommandedBracketText!!.visibility = View.VISIBLE
                    selectColorText!!.text = (context!!.resources
                        .getString(R.string.select_text) + " "
                            + attributes.name + " " + "(" + context!!.resources
                        .getString(R.string.recommended) + " " + attributes.name
                            + " : ")
                } else {
                    recommandedText!!.visibility = View.GONE
                    recommandedBracketText!!.visibility = View.GONE
                    selectColorText!!.text = (context!!.resources
                        .getString(R.string.select_text) + " "
                            + attributes.name)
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
     * Flies targetView toward the cart badge view over 500 ms. When the animation ends, it asks
     * the host StoreProductDetailsActivity to refresh the badge. Both steps are skipped while the
     * activity is absent or finishing.
     */
    fun makeFlyAnimation(targetView: ImageView?) {
        if (activity != null) {
            if (!activity!!.isFinishing) {
                CircleAnimationUtil().attachActivity(activity).setTargetView(targetView)
                    .setMoveDuration(500).setDestView(textCartItemCount)
                    .setAnimationListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            if (activity != null) {
                                if (!activity!!.isFinishing) {
                                    (activity as StoreProductDetailsActivity?)!!.setUpBadge(true)
                                }
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    }).startAnimation()
            }
        }
    }

    /**
     * Stamps SKU data onto each attribute before the lists are built. For example, SKU 10 priced
     * 5.0 with size M and color Red gives both attributes skuId 10 and price 5.0. A picker is
     * built only when its axis id is non-zero and the axis has at least one unique value, so index
     * 0 exists in setUpSizeList and setUpColorList.
     */
    fun setUpProductPage() {
        allProductAttributes = ArrayList()
        for (skus in storeProduct!!.skus) {
            for (attributes in skus.attributes) {
                attributes.skuId = (skus.id)
                attributes.price = (skus.price.price)
                attributes.priceId = (skus.price.id)
                if (allProductAttributes != null) allProductAttributes!!.add(attributes)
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
        if (colorId != 0L) {
            if (colorAttributes!!.size > 0) {
                setUpColorList()
            }
        }
        setUpMediaOfProduct()
    }

    fun setUpSizeList() {
        var sizesInSelectedColor: List<ProductSkus.Attributes> = ArrayList()
        // With a color chosen, the size list is re-filtered: every size is disabled, then
        // re-enabled if any SKU in that color offers it. Each SKU matching the color must carry an
        // attribute with sizeId, because first throws when none matches.
        if (selectedColor != null) {
            // Sizes of the SKUs that come in the selected color
            sizesInSelectedColor = storeProduct!!.skus.filter { skus ->
                skus.attributes.any { attributes ->
                    attributes.id == colorId && attributes.value == selectedColor!!.value
                }
            }
                .map { skus ->
                    skus.attributes.first { attributes ->
                        attributes.id == sizeId
                    }
                }
            for (i in orgSizeAttributes!!.indices) {
                orgSizeAttributes!![i].isEnable = (false)
                orgSizeAttributes!![i].isSelected = (false)
            }
            sizeAttributes = orgSizeAttributes
            for (i in sizeAttributes!!.indices) {
                for (offeredSize in sizesInSelectedColor) {
                    if (sizeAttributes!![i].value == offeredSize.value) {
                        sizeAttributes!![i].isEnable = (true)
                        break
                    }
                }
            }
        }
        // Marks the recommended size as selected by value. This marking applies whether or not
        // selectedSize is already set.
        if (recomandedSize != null && recomandedSize!!.length != 0) {
            for (i in sizeAttributes!!.indices) {
                if (recomandedSize == sizeAttributes!![i].value) {
                    sizeAttributes!![i].isSelected = (true)
                } else {
                    sizeAttributes!![i].isSelected = (false)
                }
            }
        }
        // First pick: the recommended size if it is present, otherwise index 0. If a
        // recommendation is given but no value matches it, selectedSize stays null.
        if (selectedSize == null) {
            if (recomandedSize == null || recomandedSize!!.length == 0) {
                selectedSize = sizeAttributes!![0]
                sizeAttributes!![0].isSelected = (true)
            } else {
                for (i in sizeAttributes!!.indices) {
                    if (recomandedSize == sizeAttributes!![i].value) {
                        sizeAttributes!![i].isSelected = (true)
                        selectedSize = sizeAttributes!![i]
                    } else {
                        sizeAttributes!![i].isSelected = (false)
                    }
                }
            }
            // On that first pick every size is enabled, so the color filter above has no effect on
            // this pass.
            for (i in sizeAttributes!!.indices) {
                sizeAttributes!![i].isEnable = (true)
            }
        } else {
            // sizesInSelectedColor is empty when no color is selected, so the current size is kept as
            // is. When it is non-empty, a size missing from it is replaced by the first enabled size,
            // if any.
            if (sizesInSelectedColor.size > 0) {
                var matched = false
                for (offeredSize in sizesInSelectedColor) {
                    if (offeredSize.value == selectedSize!!.value) {
                        matched = true
                        break
                    }
                }
                // The current size is not offered in the selected color, fall back to the first enabled one
                if (!matched) {
                    for (i in sizeAttributes!!.indices) {
                        if (sizeAttributes!![i].isEnable) {
                            sizeAttributes!![i].isSelected = (true)
                            selectedSize = sizeAttributes!![i]
                            break
                        }
                    }
                }
            }
            // Without a color axis, every size is available.
            if (colorId == 0L) {
                for (i in sizeAttributes!!.indices) {
                    sizeAttributes!![i].isEnable = (true)
                }
            }
            // Re-syncs the flags so that only the entry whose value equals selectedSize is marked
            // selected.
            for (i in sizeAttributes!!.indices) {
                if (selectedSize!!.value == sizeAttributes!![i].value) {
                    sizeAttributes!![i].isSelected = (true)
                } else {
                    sizeAttributes!![i].isSelected = (false)
                }
            }
        }
        // Until attributeClicked is true, the list shows nothing selected, even though
        // selectedSize holds a value.
        if (!attributeClicked) {
            for (i in sizeAttributes!!.indices) {
                sizeAttributes!![i].isSelected = (false)
            }
        }
        // A new adapter is created on every call, with this fragment as its size callback.
        sizeAdapter = ProductSizeAdapter(context, sizeAttributes, this, true)
        sizeHorizontalScrollView!!.adapter = sizeAdapter
        sizeAdapter!!.notifyDataSetChanged()
    }

    /**
     * Mirror of setUpSizeList for colors. The difference is that all colors are disabled on every
     * call, not only when the other axis has a pick.
     */
    fun setUpColorList() {
        var colorsInSelectedSize: List<ProductSkus.Attributes> = ArrayList()
        // colorsInSelectedSize stays empty when no size, or a size with a null value, is selected. In
        // that case every color is disabled before the size-axis check below.
        if (selectedSize != null && selectedSize!!.value != null) {
            // Colors of the SKUs that come in the selected size
            colorsInSelectedSize = storeProduct!!.skus.filter { skus ->
                skus.attributes.any { attributes ->
                    attributes.id == sizeId && attributes.value == selectedSize!!.value
                }
            }
                .map { skus ->
                    skus.attributes.first { attributes ->
                        attributes.id == colorId
                    }
                }
        }
        for (i in orgColorAttributes!!.indices) {
            orgColorAttributes!![i].isEnable = (false)
            orgColorAttributes!![i].isSelected = (false)
        }
        // Same list reference as orgColorAttributes, so every color starts disabled and
        // unselected. Only colors found in colorsInSelectedSize are switched back on.
        colorAttributes = orgColorAttributes
        for (i in colorAttributes!!.indices) {
            for (offeredColor in colorsInSelectedSize) {
                if (colorAttributes!![i].value == offeredColor.value) {
                    colorAttributes!![i].isEnable = (true)
                    break
                }
            }
        }
        // First pick: index 0 when no color is recommended, regardless of whether that entry is
        // enabled. Otherwise the entry equal to the recommendation, and selectedColor stays null
        // if none is.
        if (selectedColor == null) {
            if (recomandedColor == null || recomandedColor!!.length == 0) {
                selectedColor = colorAttributes!![0]
                colorAttributes!![0].isSelected = (true)
            } else {
                for (i in colorAttributes!!.indices) {
                    if (colorAttributes!![i].value == recomandedColor) {
                        colorAttributes!![i].isSelected = (true)
                        selectedColor = colorAttributes!![i]
                    } else {
                        colorAttributes!![i].isSelected = (false)
                    }
                }
            }
        } else {
            var matched = false
            for (offeredColor in colorsInSelectedSize) {
                if (offeredColor.value == selectedColor!!.value) {
                    matched = true
                    break
                }
            }
            // The current color is not offered in the selected size, fall back to the first enabled one
            if (!matched) {
                for (i in colorAttributes!!.indices) {
                    if (colorAttributes!![i].isEnable) {
                        colorAttributes!![i].isSelected = (true)
                        selectedColor = colorAttributes!![i]
                        break
                    }
                }
            }
            // Only the entry whose value equals selectedColor stays marked selected.
            for (i in colorAttributes!!.indices) {
                if (selectedColor!!.value == colorAttributes!![i].value) {
                    colorAttributes!![i].isSelected = (true)
                } else {
                    colorAttributes!![i].isSelected = (false)
                }
            }
        }
        // With no size axis, every color is enabled regardless of colorsInSelectedSize.
        if (sizeId == 0L) {
            for (i in colorAttributes!!.indices) {
                colorAttributes!![i].isEnable = (true)
            }
        }
        // Until attributeClicked is true, no color is shown as selected.
        if (!attributeClicked) {
            for (i in colorAttributes!!.indices) {
                colorAttributes!![i].isSelected = (false)
            }
        }
        // A new adapter is created on every call, with this fragment as its color callback.
        colorAdapter = ProductColorAdapter(context, colorAttributes, this, true)
        colorHorizontalScrollView!!.adapter = colorAdapter
        colorAdapter!!.notifyDataSetChanged()
    }

    /**
     * Keeps the first attribute seen for each distinct value with id sizeId, so every kept entry
     * carries the skuId and price of the first SKU offering that size.
     */
    fun findUniqueSize(attributes: List<ProductSkus.Attributes>): List<ProductSkus.Attributes> {
        val uniqueList: MutableList<ProductSkus.Attributes> = ArrayList()
        val stringList: MutableList<String?> = ArrayList()
        for (objAttributes in attributes) {
            if (sizeId == objAttributes.id!!.toLong()) {
                if (!stringList.contains(objAttributes.value)) {
                    stringList.add(objAttributes.value)
                    uniqueList.add(objAttributes)
                }
            }
        }

        // Sort numerically when every size is a number, otherwise alphabetically
        return if (uniqueList.all { attributes -> attributes.value?.toIntOrNull() != null })
            // Numeric order keeps sizes "8", "10", "12" in that order, where a string sort would
            // give "10", "12", "8".
            uniqueList.sortedBy { attributes -> attributes.value.toInt() }
        else
            uniqueList.sortedBy { attributes -> attributes.value }
    }

    /**
     * Same de-duplication for colorId, keeping first-seen order with no sort.
     */
    fun findUniqueColor(attributes: List<ProductSkus.Attributes>): List<ProductSkus.Attributes> {
        val uniqueList: MutableList<ProductSkus.Attributes> = ArrayList()
        val stringList: MutableList<String?> = ArrayList()
        for (objAttributes in attributes) {
            if (colorId == objAttributes.id!!.toLong()) {
                if (!stringList.contains(objAttributes.value)) {
                    stringList.add(objAttributes.value)
                    uniqueList.add(objAttributes)
                }
            }
        }
        return uniqueList
    }

    /**
     * A size change re-filters the colors when a color axis exists, then refreshes price,
     * description and pictures from the selectedSize and selectedColor current at call time.
     */
    override fun onSizeChangeCallback() {
        if (colorId != 0L) {
            setUpColorList()
            setUpMediaOfProduct()
        } else {
            setUpMediaOfProduct()
        }
    }

    /**
     * A color change re-filters the sizes when a size axis exists, then refreshes the rest.
     */
    override fun onColorChangeCallback() {
        if (sizeId != 0L) {
            setUpSizeList()
            setUpMediaOfProduct()
        } else {
            setUpMediaOfProduct()
        }
    }

    /**
     * Turns the current picks into cartTemp, price and description. When both are set, it finds an
     * attribute whose value equals the size, then a same-SKU attribute whose value equals the
     * color. For example, SKU 10 {M, Red} and SKU 11 {M, Blue} with M and Blue picked make the
     * Blue attribute (skuId 11) cartTemp and show SKU 11's price. When no pair matches, cartTemp
     * and the price label keep their previous state.
     */
    fun setUpMediaOfProduct() {
        val tempSku = allProductAttributes
        var media: MutableList<MediaStore> = ArrayList()
        var description: String? = ""
        if (selectedSize != null && selectedColor != null) {
            for (i in tempSku!!.indices) {
                if (selectedSize!!.value == tempSku[i].value) {
                    for (attribute in tempSku) {
                        if (tempSku[i].skuId == attribute.skuId) {
                            if (selectedColor!!.value == attribute.value) {
                                if (attribute.price == 0.0) {
                                    totalPrice!!.visibility = View.GONE
                                } else {
                                    totalPrice!!.visibility = View.VISIBLE
                                    totalPrice!!.text = IOUtils.getFormatedAmount(
                                        context,
                                        attribute.price, forUserId
                                    )
                                }
                                cartTemp = attribute
                                description = attribute.description
                                media = storeProduct!!.media
                            }
                        }
                    }
                }
            }
        } else if (selectedSize != null && selectedColor == null) {
            // With only one axis picked, that axis's attribute already carries its SKU's id and
            // price, so it becomes cartTemp directly.
            if (selectedSize!!.price == 0.0) {
                totalPrice!!.visibility = View.GONE
            } else {
                totalPrice!!.visibility = View.VISIBLE
                totalPrice!!.text = IOUtils.getFormatedAmount(
                    context,
                    selectedSize!!.price, forUserId
                )
            }
            description = selectedSize!!.description
            cartTemp = selectedSize
            media = storeProduct!!.media
        } else if (selectedSize == null && selectedColor != null) {
            if (selectedColor!!.price == 0.0) {
                totalPrice!!.visibility = View.GONE
            } else {
                totalPrice!!.visibility = View.VISIBLE
                totalPrice!!.text = IOUtils.getFormatedAmount(
                    context,
                    selectedColor!!.price, forUserId
                )
            }
            description = selectedColor!!.description
            cartTemp = selectedColor
            media = storeProduct!!.media
        } else {
            // With neither axis picked, the cart entry falls back to the first SKU and the
            // description is cleared.
            val cartEntry = ProductSkus.Attributes()
            cartEntry.skuId = (storeProduct!!.skus[0].id)
            cartEntry.price = (storeProduct!!.skus[0].price.price)
            cartEntry.priceId = (storeProduct!!.skus[0].price.id)
            cartTemp = cartEntry
            description = ""
        }
        //   If a product does not have description
        if (description.isNullOrEmpty()) {
            if (storeProduct!!.description != null) {
                descriptionValue!!.text = Html.fromHtml(
                    storeProduct!!.description,
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                descriptionValue!!.text = ""
            }
        } else {
            descriptionValue!!.text = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
        }
        // Every branch either assigns storeProduct.media or leaves the list empty and lands here,
        // so the product's media list is always what gets loaded.
        if (media.isEmpty()) media = (storeProduct!!.media)
        loadPicture(media)
    }

    /**
     * Removes cover entries from the given list in place, then loads the first remaining URL into
     * the hidden imageDemo with Glide (center-cropped, with a placeholder on error). It also
     * rebuilds the pager adapter and indicator over the remaining entries.
     */
    fun loadPicture(mediaList: MutableList<MediaStore>?) {
        var url: String? = ""
        // Walk backwards so that removing a cover image does not shift the entries still to be checked
        for (i in mediaList!!.indices.reversed()) {
            if (mediaList[i].isCover) {
                mediaList.removeAt(i)
            }
        }
        // When nothing remains, imageDemo gets the no_media background and the no-media layout is
        // shown instead.
        if (mediaList.size > 0) {
            url = mediaList[0].url
        } else {
            imageDemo!!.setBackgroundResource(R.drawable.no_media)
            no_media_layout!!.visibility = View.VISIBLE
        }
        // imageDemo is loaded but kept invisible, and the pager shows the pictures.
        imageDemo!!.visibility = View.INVISIBLE
        Glide.with(context!!).load(url).centerCrop().error(R.drawable.product_placeholder)
            .into(imageDemo!!)
        storeProductImageAdapter =
            StoreProductImageAdapter(activity, mediaList, storeProduct!!.title, child)
        viewPager!!.adapter = storeProductImageAdapter
        titleIndicator!!.setViewPager(viewPager)
        // The page-change callbacks are empty, so page swipes trigger nothing here beyond the
        // indicator's own handling.
        titleIndicator!!.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}

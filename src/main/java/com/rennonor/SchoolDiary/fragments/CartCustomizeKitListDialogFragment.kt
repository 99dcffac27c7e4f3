/*
 * Lets the user choose a variant (SKU) for each unit of a kit product in a bottom sheet, then
 * sends the resulting quantities per SKU to the store service's cart endpoint. The factory methods
 * store the arguments, and onCreateView reads them back. onViewCreated loads the product and its
 * SKUs from StoreQueries, builds the attribute/value table and fills dataSource with one SKU per
 * unit. The inner adapter shows each unit with size/color selectors; a selection swaps that unit's
 * SKU. On Done, units are grouped by SKU, merged with counts already in the cart, and submitted;
 * the parent is then notified through Listener.
 */
package com.rennonor.SchoolDiary.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.adapter.StoreProductColorSelectorAdapter
import com.rennonor.SchoolDiary.adapter.StoreProductSizeSelectorAdapter
import com.rennonor.SchoolDiary.databinding.FragmentCartcustomizekitlistitemListDialogBinding
import com.rennonor.SchoolDiary.databinding.FragmentCartcustomizekitlistitemListDialogItemBinding
import com.rennonor.SchoolDiary.datalayer.StoreQueries
import com.rennonor.SchoolDiary.datalayer.models.StoreProductAttribute
import com.rennonor.SchoolDiary.datalayer.models.StoreProductV2
import com.rennonor.SchoolDiary.datalayer.models.StoreSku
import com.rennonor.SchoolDiary.pojo.CartAdd
import com.rennonor.SchoolDiary.services.NullableResult
import com.rennonor.SchoolDiary.services.StoreService
import com.rennonor.SchoolDiary.services.awaitResultNullable
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CartCustomizeKitListDialogFragment :
    BottomSheetDialogFragment(),
    CoroutineScope {
  /**
   * Set in onAttach from the parent fragment or the host context, and cleared in onDetach; called
   * only after a successful cart update.
   */
  var mListener: Listener? = null
  private var _binding: FragmentCartcustomizekitlistitemListDialogBinding? = null

  /**
   * A supervisor job, so one failed child coroutine does not cancel the others; it is cancelled in
   * onDestroy, which stops any pending Done request.
   */
  private val sJob: CompletableJob = SupervisorJob()

  private var productId: Long = 0

  private var selectedSkuId: Long = 0

  private var quantity: Int = 1

  private var childId: Long = 0

  var vendorId: Long = 0

  private lateinit var mode: Mode

  enum class Mode { ADD, CUSTOMIZE }

  /**
   * Coroutines started by plain launch run on the main thread unless another dispatcher is passed,
   * as onDoneClick does.
   */
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main + sJob

  /** This property is only valid between onCreateView and onDestroyView. */
  private val binding
    get() = _binding!!

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    _binding = FragmentCartcustomizekitlistitemListDialogBinding.inflate(inflater, container, false)

    arguments?.let {
      productId = it.getLong(ARG_PRODUCT_ID, 0L)
      selectedSkuId = it.getLong(ARG_SKU_ID, 0L)
      quantity = it.getInt(ARG_QUANTITY, 1)
      vendorId = it.getLong(ARG_VENDOR_ID, 0L)
      childId = it.getLong(ARG_CHILD_ID, 0L)
      // The cast needs ARG_MODE in the arguments, which both factory methods add; if it is
      // missing, the lateinit mode is never set and onViewCreated fails when it reads it.
      mode = it.getSerializable(ARG_MODE) as Mode
      Logger.logger("mode: $mode")
    }
    return binding.root
  }

  private lateinit var storeProduct: StoreProductV2
  private val storeQueries = StoreQueries()
  lateinit var dataSource: ArrayList<StoreSku>
  private lateinit var selectedSku: StoreSku

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    storeProduct = storeQueries.getKitProduct(loggedInUserId, productId)
    skus = storeQueries.getKitSkusForProduct(loggedInUserId, productId)
    attributes = ArrayList()
    // Pairs every attribute id with the distinct values found across the SKUs, keeping only ids
    // the product defines. Example: SKUs {S,Red}, {M,Red}, {S,Blue} give size→[S,M] and
    // color→[Red,Blue], with values in order of first appearance.
    attributes.addAll(
        skus
            .flatMap { it.attributes.map { it.id to it.value } }
            .groupBy { it.first }
            .mapNotNull { (id, values) ->
              run {
                val attribute = storeProduct.attributes.find { it.id == id }
                attribute?.let { it to values.map { it.second }.distinct() }
              }
            })
    // Precondition: the SKU id argument must belong to this kit's SKUs, or first throws.
    selectedSku = skus.first { it.id == selectedSkuId }
    dataSource = ArrayList()
    // With exactly one "default" SKU, every unit starts as that SKU; otherwise every unit starts
    // as the passed SKU. For example, quantity 3 yields three copies.
    if (skus.count { it.type == "default" } == 1) {
      val sku = skus.first { it.type == "default" }
      repeat(quantity) { dataSource.add(sku.copy()) }
    } else {
      repeat(quantity) { dataSource.add(selectedSku.copy()) }
    }

    // Set the adapter
    with(binding.list) {
      layoutManager = LinearLayoutManager(this@CartCustomizeKitListDialogFragment.context)
      adapter = CartCustomizeKitListItemAdapter(3)
    }
    binding.title.text = if (mode == Mode.ADD) "Add" else "Customize"
    binding.doneButton.setOnClickListener { onDoneClick() }
    binding.cancelButton.setOnClickListener { dismiss() }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onDestroy() {
    sJob.cancel()
    super.onDestroy()
  }

  private inner class ViewHolder(
      val binding: FragmentCartcustomizekitlistitemListDialogItemBinding
  ) : RecyclerView.ViewHolder(binding.root)

  /**
   * Shows one row per unit in dataSource; the constructor count is not read by getItemCount.
   */
  private inner class CartCustomizeKitListItemAdapter(private val mItemCount: Int) :
      RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      return ViewHolder(
          FragmentCartcustomizekitlistitemListDialogItemBinding.inflate(
              LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Called by the selector adapters with the row position. Example: a row at size M / Red picked
     * to size L takes the first SKU with L and Red, or else the first SKU with L; the row is then
     * rebound.
     */
    val onAttributeSelectionChanged: (position: Int, atributeId: Long, value: String) -> Unit =
        { position, atributeId, value ->
          val sku = dataSource[position]
          val otherSelectedAttributes = attributes.filter { it.first.id != atributeId }
          // Prefer a sku that keeps the other selected attribute values, else any sku with the new value
          val selectedSku =
              this@CartCustomizeKitListDialogFragment.skus.firstOrNull { s ->
                otherSelectedAttributes.all { (otherAttribute, _) ->
                  val otherValue = sku.attributes.find { it.id == otherAttribute.id }?.value
                  otherValue != null &&
                      s.attributes.any { it.id == otherAttribute.id && it.value == otherValue }
                } && s.attributes.any { it.id == atributeId && it.value == value }
              }
                  ?: this@CartCustomizeKitListDialogFragment.skus.first { s ->
                    s.attributes.any { it.id == atributeId && it.value == value }
                  }
          dataSource[position] = selectedSku
          notifyItemChanged(position)
        }

    /** Get the number of quantity. */
    override fun getItemCount(): Int = dataSource.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      val binding = holder.binding
      val sku = dataSource[position]
      // Uses the SKU's first image, then the product's first image, and otherwise the placeholder
      // drawable.
      val imageUrl = sku.media.firstOrNull() ?: this@CartCustomizeKitListDialogFragment.storeProduct.media.firstOrNull()
      if (imageUrl != null) {
        Glide.with(binding.root.context).load(imageUrl).into(binding.skuImage)
      } else {
        binding.skuImage.setImageResource(R.drawable.no_media)
      }
      binding.productPrice.text =
        IOUtils.getFormatedAmount(context, sku.price, loggedInUserId)
      binding.skuTitle.text = this@CartCustomizeKitListDialogFragment.storeProduct.title
      // A "dummy" SKU marks a unit with no valid variant; the row shows the text listing the
      // attributes to pick.
      if (sku.type == "dummy") {
        binding.errorText.text = errorTextForDummySku
        binding.errorText.visibility = View.VISIBLE
      } else {
        binding.errorText.visibility = View.GONE
      }
      // Holders are recycled, so each layout manager is created only on the first bind of a
      // holder.
      if (binding.attributesRecyclerView1.layoutManager == null)
        binding.attributesRecyclerView1.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
      if (binding.attributesRecyclerView2.layoutManager == null)
        binding.attributesRecyclerView2.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

      // At most the first two attributes of type size or color get selectors: index 0 fills header
      // and list 1, and index 1 fills header and list 2.
      attributes.filter { it.first.let { it.type == "size" || it.type == "color" } }.take(2)
          .forEachIndexed { index, (attribute, values) ->
        val attributeId = attribute.id
        val selectedValue = sku.attributes.find { it.id == attribute.id }?.value
        val otherSelectedAttributes = attributes.filter { it.first.id != attributeId }
        // Values for which some sku matches the other selected attributes
        // are left out; the rest are handed to the selector adapter.
        val adapterValues =
            if (sku.type == "dummy")
                // Dummy rows pass no restricted-value list to the selector adapter.
                null
            else
                values.filter { value ->
                  skus.none { skuWrapper ->
                    otherSelectedAttributes.all { (otherAttribute, _) ->
                      val otherValue = sku.attributes.find { it.id == otherAttribute.id }?.value
                      otherValue != null &&
                          skuWrapper.attributes.any {
                            it.id == otherAttribute.id && it.value == otherValue
                          }
                    } &&
                        skuWrapper.attributes.any { it.id == attributeId && it.value == value }
                  }
                }
        val attributesHeader = if (index == 0) binding.attributesHeader1 else binding.attributesHeader2
        val attributesRecyclerView = if (index == 0) binding.attributesRecyclerView1 else binding.attributesRecyclerView2
        attributesHeader.visibility = View.VISIBLE
        attributesRecyclerView.visibility = View.VISIBLE
        attributesHeader.text = attribute.name
        if (attribute.type == "size") {
          attributesRecyclerView.adapter =
              StoreProductSizeSelectorAdapter(
                  holder.adapterPosition,
                  attributeId,
                  selectedValue,
                  values,
                  onAttributeSelectionChanged,
                  adapterValues,
              )
          // The selector class keeps a shared scroll position; it is applied to this list and then
          // reset to 0, so it is used for one bind only.
          attributesRecyclerView.layoutManager?.scrollToPosition(
              StoreProductSizeSelectorAdapter.scrollToPosition)
          StoreProductSizeSelectorAdapter.scrollToPosition = 0
        } else {
          attributesRecyclerView.adapter =
              StoreProductColorSelectorAdapter(
                  holder.adapterPosition,
                  attributeId,
                  selectedValue,
                  values,
                  onAttributeSelectionChanged,
                  adapterValues,
              )
          attributesRecyclerView.layoutManager?.scrollToPosition(
              StoreProductColorSelectorAdapter.scrollToPosition)
          StoreProductColorSelectorAdapter.scrollToPosition = 0
        }
      }
    }
  }

  private fun onDoneClick() {
    // Submission is blocked while any unit is still a dummy SKU; the rows already show why.
    if (dataSource.any { it.type == "dummy" }) {
      return
    }
    launch(Dispatchers.IO) {
      // Cart counts for this child and vendor are read off the main thread before the request is
      // built.
      val existingSkuCounts=storeQueries.getCartSkuCount(loggedInUserId, childId, vendorId)
      val retrofit = (AppRennonor.getAppContext() as AppRennonor).netComponent.retrofit
      // Units are collapsed by SKU id. Example: units [A, A, B] become A with quantity 2 and B
      // with quantity 1.
      val cartAdds=dataSource.groupBy { it.id }.map {
        CartAdd().apply {
          this.childId = this@CartCustomizeKitListDialogFragment.childId
          this.quantity = it.value.size
          this.skuId=it.key
        }
      }.toMutableList()
      // When customizing, if no unit keeps the original SKU, that SKU is sent with quantity 0.
      if(mode==Mode.CUSTOMIZE && cartAdds.none { it.skuId==selectedSkuId }){
        cartAdds.add(CartAdd().apply {
          this.childId=this@CartCustomizeKitListDialogFragment.childId
          this.quantity=0
          this.skuId=selectedSkuId
        })
      }
      // In ADD mode, every existing count is added to the matching entry. In CUSTOMIZE mode, the
      // original SKU's count is skipped because the units replace it. Example: the cart holds A:2
      // and B:1, and customizing A (quantity 2) into [A, B] sends A:1 and B:2.
      existingSkuCounts.filter { mode ==Mode.ADD || it.skuId!=selectedSkuId }.forEach { existingSkuCount->
        cartAdds.find { it.skuId==existingSkuCount.skuId }?.let {
          it.quantity+=existingSkuCount.count
        }
      }
      // The view may have been destroyed by now, so the binding is only reached through _binding.
      withContext(Dispatchers.Main) {
        _binding?.progressView?.start()
        _binding?.progressView?.visibility = View.VISIBLE
        val storeService: StoreService = retrofit.create(StoreService::class.java)
        // The sheet cannot be dismissed while the request is awaited, and becomes dismissible
        // again whatever the result.
        this@CartCustomizeKitListDialogFragment.isCancelable = false
        val result =
            storeService.modifyCart(loggedInUserId, vendorId, cartAdds).awaitResultNullable()
        this@CartCustomizeKitListDialogFragment.isCancelable = true
        _binding?.progressView?.stop()
        _binding?.progressView?.visibility = View.GONE
        if (result is NullableResult.Ok) {
          mListener?.onSuccess()
          dismiss()
        } else {
          Toast.makeText(
                  context, R.string.oops_something_went_wrong_please_try_again_later, Toast.LENGTH_SHORT)
              .show()
        }
      }
    }
  }

  /**
   * A Listener parent fragment takes priority over a Listener host context.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    val parent = parentFragment
    if (parent is Listener) {
      mListener = parent
    } else if (context is Listener) {
      mListener = context
    }
  }

  override fun onDetach() {
    mListener = null
    super.onDetach()
  }

  interface Listener {
    fun onSuccess()
  }

  /**
   * Set in onViewCreated; both the bind code and the selection callback search these for matching
   * SKUs.
   */
  lateinit var skus: List<StoreSku>
  /**
   * Each attribute paired with its distinct values across the SKUs; order decides which two get
   * selectors and the order of names in the error text.
   */
  lateinit var attributes: ArrayList<Pair<StoreProductAttribute, List<String>>>

  val loggedInUserId = AppRennonor.getLoggedInUserId()

  /**
   * Computed once, on first use after attributes is set. Example: Size and Color give "Please
   * select Size and Color"; adding Fit gives "Please select Size, Color and Fit".
   */
  private val errorTextForDummySku by lazy {
    if (attributes.isEmpty()) "Please select a variant"
    else if (attributes.size == 1) "Please select ${attributes.first().first.name}"
    else
        "Please select ${attributes.dropLast(1).map { it.first.name }.joinToString(", ")} and ${attributes.last().first.name}"
  }

  companion object {

    private const val ARG_PRODUCT_ID = "product_id"
    private const val ARG_SKU_ID = "sku_id"
    private const val ARG_QUANTITY = "quantity"
    private const val ARG_MODE = "mode"
    private const val ARG_VENDOR_ID = "vendor_id"
    private const val ARG_CHILD_ID = "child_id"

    /**
     * Opens the sheet to rework an existing cart line of the given quantity.
     */
    fun newInstanceForCustomize(
        childId: Long,
        vendorId: Long,
        skuId: Long,
        productId: Long,
        quantity: Int
    ) =
        CartCustomizeKitListDialogFragment().apply {
          arguments =
              Bundle().apply {
                putLong(ARG_CHILD_ID, childId)
                putLong(ARG_VENDOR_ID, vendorId)
                putLong(ARG_SKU_ID, skuId)
                putLong(ARG_PRODUCT_ID, productId)
                putInt(ARG_QUANTITY, quantity)
                putSerializable(ARG_MODE, Mode.CUSTOMIZE)
              }
        }

    /**
     * Opens the sheet to add one unit, starting from the given SKU.
     */
    fun newInstanceForAdd(childId: Long, vendorId: Long, skuId: Long, productId: Long) =
        CartCustomizeKitListDialogFragment().apply {
          arguments =
              Bundle().apply {
                putLong(ARG_CHILD_ID, childId)
                putLong(ARG_VENDOR_ID, vendorId)
                putLong(ARG_SKU_ID, skuId)
                putLong(ARG_PRODUCT_ID, productId)
                putInt(ARG_QUANTITY, 1)
                putSerializable(ARG_MODE, Mode.ADD)
              }
        }
  }
}

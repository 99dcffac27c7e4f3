/*
 * Collects where a store order is delivered: either to the school, or to a home address that is
 * checked against state, city and pin lists from the server. init reads the intent extras and
 * prefills the form from the current user. It then wires the radio group and the two submit
 * buttons, and observes DeliveryAddressViewModel. Choosing a state fetches cities, and choosing a
 * city fetches pin codes; typing a six-digit pin asks for a reverse lookup, which can fill both
 * spinners and set isFromApi. A valid address goes through addressVerification, then checkout,
 * then submitAddress. That last step runs the cart check task, whose CheckOut reply navigate
 * dispatches on statusCode.
 */
package com.rennonor.SchoolDiary.activity.store

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.activity.v3.StoreProductsListActivity
import com.rennonor.SchoolDiary.async.StoreTask
import com.rennonor.SchoolDiary.async.TaskExecutor
import com.rennonor.SchoolDiary.databinding.DeliveryAddressActivityBinding
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.pojo.CartCheckOut
import com.rennonor.SchoolDiary.pojo.CheckOut
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.StoreOrderDeliveryAddress
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.util.Constants
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.viewmodels.DeliveryAddressViewModel
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.Charset

/**
 * Uses loggedInUserId and db from BaseActivity for every server request and local cart change.
 */
class DeliveryAddressActivity : BaseActivity() {

    private lateinit var context: Context
    private lateinit var binding: DeliveryAddressActivityBinding
    private lateinit var child: Child
    private var totalPrice = 0.0
    private var tax = 0.0
    /**
     * Backing lists for the three spinner adapters. addressListeners recreates them on each call,
     * and each one holds its placeholder at index 0.
     */
    private lateinit var states: ArrayList<String>
    private lateinit var cities: ArrayList<String>
    private lateinit var pins: ArrayList<String>
    private var stateArrayAdapter: ArrayAdapter<String>? = null
    private var cityArrayAdapter: ArrayAdapter<String>? = null
    private var pinArrayAdapter: ArrayAdapter<String>? = null
    /**
     * Filled from the "tag_ids" long extra. navigateToAlternateAddress forwards the same extra.
     */
    private var storeId = 0L
    private var vendorId = 0L
    /**
     * Nullable because the "WhichScreen" extra may be absent. Every mutation uses a safe call, so
     * with no extra the check task receives null.
     */
    private var cartCheckOut: CartCheckOut? = null
    private var isAlternateAddress: Boolean = false
    /**
     * Taken from the intent as an enum ordinal. checkout uses it to decide whether to ask for,
     * require or skip a second address.
     */
    private lateinit var alternateAddressConfig: CheckOut.AlternateAddressConfig
    /**
     * Optional saved address from the DELIVERY_ADDRESS extra. Its name, flat, street and landmark
     * fill the form at once. Its state, city and pincode are matched against each list when that
     * list arrives.
     */
    private var existingAddress: StoreOrderDeliveryAddress? = null
    /**
     * Set to true once the view model reports that state and city came from a pin lookup, and
     * reset by pinError. While it is true, spinner selections neither fetch cities or pins nor
     * overwrite pinCode.
     */
    var isFromApi = false
    var isFromKit = false
    /**
     * Starts true, so a submit press with no radio change takes the school path and skips address
     * validation.
     */
    private var deliverToSchool = true
    /**
     * pinCode, stateName and cityName are the values checkout sends. An empty string or a
     * placeholder text means nothing has been chosen.
     */
    private var pinCode = ""
    private var stateName = ""
    private var cityName = ""
    /**
     * Fixed country passed to every state, city, pin and verification request.
     */
    private var countryName = "India"

    companion object {
        /**
         * Intent extra keys shared by the primary and alternate instances of this screen and by
         * callers that read the result.
         */
        val intentAlternateAddressConfigOrdinal = "alternateAddressConfigOrdinal"
        val INTENT_IS_ALTERNATE = "alternate"
        val INTENT_PRIMARY_ADDRESS = "primaryAddress"
        val REQUEST_CODE_COUNTRY_PICKER = 562
        /**
         * Key under which checkout returns the built address to the caller for exchange or return
         * orders.
         */
        const val INTENT_DELIVERY_ADDRESS_RESULT = "DELIVERY_ADDRESS_RESULT"
        const val DELIVERY_ADDRESS = "DELIVERY_ADDRESS"
        const val IS_EXCHANGE_OR_RETURN_ORDER = "IS_EXCHANGE_OR_RETURN_ORDER"
    }

    var isExchangeOrReturnOrder = false

    fun initForExchangeOrReturnOrder() {
    }

    /**
     * Navigation is tied to dismissal, not to the button. Pressing OK, which has no listener,
     * pressing back or tapping outside all end in navigate.
     */
    fun showDialog(checkOut: CheckOut) {

        val builder = AlertDialog.Builder(context)
        builder.setTitle("Message")
        builder.setMessage(checkOut.message)

        builder.setOnDismissListener {
            navigate(checkOut)
        }
        builder.setPositiveButton("OK", null)
        builder.show()
    }

    /**
     * Dispatches on the server statusCode. 0 opens payment selection. 1 means the cart is empty:
     * the local cart is cleared and the product list is shown. 2 and 3 mean items or prices
     * changed: the local cart is refreshed and this screen closes. 100 opens My Orders. Any other
     * code does nothing.
     */
    private fun navigate(checkOut: CheckOut) {
        if (checkOut.statusCode == 0) {
            val intent = Intent(context, PaymentGatewaySelectionActivity::class.java)
            intent.putExtra("child_details", child)
            intent.putExtra("tag_ids", checkOut)
            intent.putExtra("isFromKit",isFromKit)
            intent.putExtra("vendorId", vendorId)
            context.startActivity(intent)
        } else if(checkOut.statusCode == 1){

            // Deletes this child's cart for the vendor locally before returning to the list, so
            // the list does not show stale items.
            db.removeAllProductFromCart(child.id,vendorId)
            val intent = Intent( context, StoreProductsListActivity::class.java)
            intent.putExtra("child_details",child)
            intent.putExtra("vendorId" , vendorId)
            // CLEAR_TOP with SINGLE_TOP reuses an existing product list instance and removes the
            // screens stacked above it.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            Toast.makeText(context,resources.getString(R.string.cart_is_empty),Toast.LENGTH_SHORT).show()
        }
        else if(checkOut.statusCode == 2){
            val list = checkOut.cartProducts
            // The local cart is rewritten only when the server sent a non-empty product list. The
            // toast and finish still happen when it did not.
            if(list!=null && list?.size!! >0){
                // Updates the stored products first, then adds them to the cart, both scoped to
                // this child and vendor.
                db.updateProduct(list,child.id,vendorId)
                db.addAllProductToCart(list,child.id,vendorId)
            }
            Toast.makeText(context,context.resources.getString(R.string.cart_items_has_been_changed),Toast.LENGTH_SHORT).show()
            finish()
        } else if (checkOut.statusCode==3){

            val list = checkOut.cartProducts
            if(list!=null && list?.size!! >0){
                db.updateProduct(list,child.id,vendorId)
                db.addAllProductToCart(list,child.id,vendorId)
            }
            Toast.makeText(context,context.resources.getString(R.string.price_has_been_changed),Toast.LENGTH_SHORT).show()
            finish()
        }
        else if(checkOut.statusCode == 100){
            // Status 100 clears the screens above an existing My Orders instance and closes this
            // one.
            val intent = Intent(context, MyOrdersActivity::class.java)
            intent.putExtra("child_details", child)
            intent.putExtra("vendorId", vendorId)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
            finish()
        }
    }


    /**
     * Receives the reply of every StoreTask.checkOutCartCheckTask started here. Each of the three
     * paths stops the progress view and turns both submit buttons back on, which undoes the lock
     * set before the task starts.
     */
    private var checkCartProductListener: CustomListener.StringListener = object : CustomListener.StringListener {
        override fun onSuccess(response: String, forUserId: Long) {
            binding.progressView.stop()
            binding.progressView.visibility = View.GONE
            val typeToken = object : TypeToken<CheckOut?>() {}
            // The response is parsed as one CheckOut. A non-empty message is shown first, and
            // navigation waits until the dialog is dismissed; otherwise navigation happens at
            // once.
            val result: CheckOut = Gson().fromJson<CheckOut>(response, typeToken.type)
            if (!result.message.isNullOrEmpty()) {
                showDialog(result)
            } else {
                navigate(result)
            }
            // Re-enables the submit buttons once a response has been handled.
            binding.deliveredAddress.isClickable = true
            binding.deliveredAddress.isEnabled = true
            binding.deliveredAddress2.isClickable = true
            binding.deliveredAddress2.isEnabled = true
        }

        override fun onUnauthorized() {
            binding.progressView.stop()
            binding.progressView.visibility = View.GONE
            Toast.makeText(
                context,
                resources.getString(R.string.unauthorized_access), Toast.LENGTH_SHORT
            ).show()
            binding.deliveredAddress.isClickable = true
            binding.deliveredAddress.isEnabled = true
            binding.deliveredAddress2.isClickable = true
            binding.deliveredAddress2.isEnabled = true
        }

        // A null message falls back to the generic no-data text.
        override fun onError(msg: String?) {
            binding.progressView.stop()
            binding.progressView.visibility = View.GONE
            if (msg != null) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, R.string.msg_no_data_found, Toast.LENGTH_SHORT).show()
            }
            binding.deliveredAddress.isClickable = true
            binding.deliveredAddress.isEnabled = true
            binding.deliveredAddress2.isClickable = true
            binding.deliveredAddress2.isEnabled = true
        }
    }

    /**
     * The binding must be inflated and the context set before init, because init and every
     * listener read both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeliveryAddressActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        context = this@DeliveryAddressActivity
        setSupportActionBar(binding.toolbar)
        // The action bar was installed on the line above, so the non-null assertions hold.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.btn_back)

        init()
    }

    /**
     * Order matters here. The exchange and alternate flags are read before addressListeners, which
     * labels the button from them. The view model is created before addressListeners, which
     * requests the state list.
     */
    fun init() {

        isExchangeOrReturnOrder = intent.getBooleanExtra(IS_EXCHANGE_OR_RETURN_ORDER, false)

        initForExchangeOrReturnOrder()

        isAlternateAddress = intent.getBooleanExtra(INTENT_IS_ALTERNATE, false)
        // Picks the enum constant by the ordinal extra. A missing extra gives ordinal 0, the first
        // constant; an ordinal beyond the constants throws.
        alternateAddressConfig = CheckOut.AlternateAddressConfig.values().get(
            intent.getIntExtra(
                intentAlternateAddressConfigOrdinal,
                0
            )
        )

        // The cast is non-null, so the screen cannot start without a "child_details" extra.
        child = intent.getSerializableExtra("child_details") as Child
        totalPrice = intent.getDoubleExtra("total_price", 0.0)
        tax = intent.getDoubleExtra("tax", 0.0)
        storeId = intent.getLongExtra("tag_ids", 0)
        cartCheckOut = intent.getSerializableExtra("WhichScreen") as CartCheckOut?
        cartCheckOut?.postCheckout = true
        // May be null. Kotlin's nullable equals with ignoreCase then returns false at the check
        // below.
        val deliverTo = intent.getStringExtra("deliverTo")
        vendorId = intent.getLongExtra("vendorId", 0)
        isFromKit = intent.getBooleanExtra("isFromKit",false)

        binding.toolbar.title =
            if (isAlternateAddress)
                context.resources.getString(R.string.alternate_delivery_address) else context.resources.getString(
                R.string.delivery_address
            )

        binding.toolbar.subtitle = child.fullName

        viewModel = ViewModelProviders.of(this)[DeliveryAddressViewModel::class.java]

        addressListeners()

        // Requires a logged-in user; name, phone and email are prefilled from that profile.
        val user = UserPreferenceManager.forUser(loggedInUserId, context).currentUser
        binding.nameText.setText(user!!.firstName + " " + user.lastName)
        binding.textPhoneNumber.setText(user.phone.getNationalNumber())
        binding.textEmail.setText(user.email)

        if (user.address != null) {
            binding.flatNoText.setText(user.address.street)
            // A saved zip is applied only for normal orders and only when it is six characters
            // after trimming. For example, " 123456 " qualifies. One second later, clearPin(false)
            // resets state and city without taking focus. The setText then fires the pin
            // TextWatcher, which starts the reverse lookup without the user typing.
            if (!isExchangeOrReturnOrder && !user.address.zip.isNullOrEmpty() && user.address.zip.trim().length == 6) {
                binding.pinRv.postDelayed({
                    clearPin(false)
                    binding.pinEdiText.setText(user.address.zip.trim())
                }, 1000L)
            }
        }
        // A passed address overrides the profile name and street. Each field is copied only if it
        // is non-null.
        if (intent.hasExtra(DELIVERY_ADDRESS)) {
            existingAddress =
                intent.getSerializableExtra(DELIVERY_ADDRESS) as StoreOrderDeliveryAddress
            if (existingAddress!!.fullName != null) binding.nameText.setText(existingAddress!!.fullName)
            if (existingAddress!!.flat != null) binding.flatNoText.setText(existingAddress!!.flat)
            if (existingAddress!!.street != null) binding.colonyText.setText(existingAddress!!.street)
            if (existingAddress!!.landmark != null) binding.landmarkText.setText(existingAddress!!.landmark)
        }




        // checkedId is negative when the group is cleared, and that case is ignored. The tag
        // decides the mode. "school" centres the radio block, hides the form and shows the second
        // button. "address" shows the form, pins the radio block to the top and hides the second
        // button.
        binding.radioCollection.setOnCheckedChangeListener{ group: RadioGroup?, checkedId: Int ->
            if (checkedId < 0) return@setOnCheckedChangeListener

            val radioButton: RadioButton = group?.findViewById(checkedId)!!
            if (radioButton.tag.toString().equals("school")){
                deliverToSchool  = true
                val radioBtnLP = binding.radioBtnLayout.getLayoutParams() as RelativeLayout.LayoutParams
                radioBtnLP.removeRule (RelativeLayout.ALIGN_PARENT_TOP);
                radioBtnLP.addRule (RelativeLayout.CENTER_IN_PARENT);
                binding.radioBtnLayout.layoutParams = radioBtnLP

                val animFadeInTopBtm = AnimationUtils.loadAnimation(context, R.anim.enter_bottom_top)
                binding.radioBtnLayout.animation = animFadeInTopBtm

                binding.deliveryAddressScroll.visibility = View.GONE
                binding.deliveredAddress2.visibility = View.VISIBLE

            }else if (radioButton.tag.toString().equals("address")){
                deliverToSchool  = false
                val animFadeInTopBtm = AnimationUtils.loadAnimation(context, R.anim.enter_top_bottom)
                binding.deliveryAddressScroll.visibility = View.VISIBLE
                binding.deliveredAddress2.visibility = View.GONE
                binding.deliveryAddressScroll.animation = animFadeInTopBtm

                val radioBtnLP = binding.radioBtnLayout.getLayoutParams() as RelativeLayout.LayoutParams
                radioBtnLP.addRule (RelativeLayout.ALIGN_PARENT_TOP);
                binding.radioBtnLayout.layoutParams = radioBtnLP

                val animFadeInTopBtm2 = AnimationUtils.loadAnimation(context, R.anim.enter_top_bottom)
                binding.radioBtnLayout.animation = animFadeInTopBtm2
            }
        }



        // In school mode, both buttons are locked and the cart check runs at once with
        // deliverToAddress false, with no address validation. In address mode, nothing is sent
        // until isValidAddress passes. After that, the server verification result arrives through
        // the isAddressValid observer.
        binding.deliveredAddress.setOnClickListener { view: View? ->
            Log.d("DeliveryAddressActivity","buttonClicked=2=")
           if(deliverToSchool){
               binding.deliveredAddress.isEnabled = false
               binding.deliveredAddress2.isEnabled = false
               binding.deliveredAddress.isClickable = false
               binding.deliveredAddress2.isClickable = false
               binding.progressView.start()
               binding.progressView.visibility = View.VISIBLE
               cartCheckOut?.deliverToAddress = false
                TaskExecutor.execute(
                    StoreTask.checkOutCartCheckTask(
                        context,
                        checkCartProductListener,
                        cartCheckOut,
                        loggedInUserId,vendorId
                    )
                )
           }else{
               // When validation fails, the error text is already on each field and no request is
               // made.
               if (isValidAddress()) {
                   viewModel.addressVerification(
                       loggedInUserId, vendorId, countryName,
                       stateName, cityName, pinCode
                   )
               }
           }


        }
        // Same logic as the first button. This button is visible only in school mode, so in
        // practice it serves only that branch.
        binding.deliveredAddress2.setOnClickListener { view: View? ->
            Log.d("DeliveryAddressActivity","buttonClicked=1=")
            if(deliverToSchool){
                binding.deliveredAddress.isEnabled = false
                binding.deliveredAddress.isClickable = false
                binding.deliveredAddress2.isEnabled = false
                binding.deliveredAddress2.isClickable = false
                binding.progressView.start()
                binding.progressView.visibility = View.VISIBLE
                cartCheckOut?.deliverToAddress = false
                TaskExecutor.execute(
                    StoreTask.checkOutCartCheckTask(
                        context,
                        checkCartProductListener,
                        cartCheckOut,
                        loggedInUserId,vendorId
                    )
                )
            }else {
                if (isValidAddress()) {
                    viewModel.addressVerification(
                        loggedInUserId, vendorId, countryName,
                        stateName, cityName, pinCode
                    )
                }
            }

        }

        // An alternate screen, or a caller asking for "address" in any case, checks the address
        // radio. The toggle fires the listener above and switches to form mode. The radio block is
        // hidden only when this toggle happened, so the user cannot switch back to school.
        if (isAlternateAddress || deliverTo.equals("address", true)) {
            if (!binding.deliveredToAddress.isChecked) {
                binding.deliveredToAddress.toggle()
                binding.radioBtnLayout.visibility = View.GONE
            }
        }

        // Builds an HTML summary of the primary address from the JSON extra. The extra must exist
        // on an alternate screen. The line breaks come from the br tags; the newlines added by
        // appendLine are ignored when the HTML is rendered.
        if (isAlternateAddress) {
            val s =
                StringBuilder("<b>Primary Address:</b><br/>").appendLine()
            val deliveryAddress =
                Gson().fromJson<CartCheckOut.DeliveryAddress>(
                    intent.getStringExtra(INTENT_PRIMARY_ADDRESS)!!,
                    object : TypeToken<CartCheckOut.DeliveryAddress>() {}.type
                )
            if (!deliveryAddress.fullName.isNullOrEmpty())
                s.append(
                    "<b>${deliveryAddress.fullName}</b><br/>"
                ).appendLine()

            if (!deliveryAddress.flat.isNullOrEmpty())
                s.append("${deliveryAddress.flat}, ").appendLine()

            if (!deliveryAddress.street.isNullOrEmpty())
                s.append("${deliveryAddress.street}, ").appendLine()

            if (!deliveryAddress.landmark.isNullOrEmpty())
                s.append("<br/>${deliveryAddress.landmark}, ").appendLine()

            if (!deliveryAddress.state.isNullOrEmpty())
                s.append("<br/>${deliveryAddress.state}, ").appendLine()

            if (!deliveryAddress.city.isNullOrEmpty())
                // The pincode is printed only together with the city, as "city - pincode".
                s.append("${deliveryAddress.city} - ${deliveryAddress.pincode}<br/>").appendLine()

            if (!deliveryAddress.mobileNumber.isNullOrEmpty())
                s.append(
                    "<b>${deliveryAddress.mobileNumber}</b>"
                ).appendLine()

            if (!deliveryAddress.email.isNullOrEmpty())
                s.append(
                    "<b>${deliveryAddress.email}</b>"
                ).appendLine()

            binding.txtNote.text = Html.fromHtml(s.toString(), Html.FROM_HTML_MODE_LEGACY)
            binding.txtNote.visibility = View.VISIBLE
            binding.txtNoteDivider.visibility = View.VISIBLE
        }

        // Mirrors the view model's loading flag onto the progress view. A null value counts as not
        // loading.
        viewModel.loading.observe(this, { show ->
            if (show == true) {
                binding.progressView.start()
                binding.progressView.visibility = View.VISIBLE
            } else {
                binding.progressView.visibility = View.GONE
                binding.progressView.stop()
            }
        })

        // Verification result for the submitted state, city and pin. True moves on to checkout.
        // Anything else shows a toast and hides the progress view; the form keeps its values for a
        // retry.
        viewModel.isAddressValid.observe(this, Observer { isValid ->
            if (isValid == true) {
                checkout()
            } else {
                Toast.makeText(
                    this@DeliveryAddressActivity,
                    "Please select valid state, city and pin.",
                    Toast.LENGTH_SHORT
                ).show()
                binding.progressView.visibility = View.GONE
                binding.progressView.stop()
            }
        })

        // Clears the adapter, which empties its backing list. It then prepends the placeholder to
        // the delivered list and copies the list in. For a manual choice, the city and pin
        // spinners go back to their placeholders. After a pin lookup, stateName takes the first
        // real entry. For example, ["Kerala"] becomes ["Choose a State", "Kerala"] and stateName
        // becomes "Kerala".
        viewModel.stateList.observe(this, Observer { stateList ->

            stateArrayAdapter?.clear()
            if (stateList != null && !stateList.contains("Choose a State")) {
                stateList?.add(0, "Choose a State")
                Logger.logger("states list: ${stateList.size}")
                stateArrayAdapter?.addAll(stateList)
                if (!isFromApi) {
                    binding.citySpinner.setSelection(0)
                    binding.pincodeSpinner.setSelection(0)
                    cityName = ""
                } else {
                    stateName = stateList[1]
                }
                // Stays -1 unless the saved state is in the list. Only a position above 0 is
                // applied, so the placeholder is never selected through this path.
                var selectedPosition: Int = -1
                existingAddress?.let {
                    it.state?.let { state ->
                        if (stateList.contains(state)) {
                            selectedPosition = stateList.indexOf(state)
                            stateName = stateList[selectedPosition]
                        }
                    }
                }
                stateArrayAdapter?.notifyDataSetChanged()
                if (selectedPosition > 0) {
                    binding.stateSpinner.setSelection(selectedPosition)
                }
            }
        })

        // Same steps as the state list. After a pin lookup, the first real city is taken and
        // selected at index 1. In every case, the pin spinner is reset to its placeholder.
        viewModel.cityList.observe(this, Observer { cityList ->

            cityArrayAdapter?.clear()
            if (cityList != null && !cityList.contains("Choose a City")) {
                cityList?.add(0, "Choose a City")
                cityArrayAdapter?.addAll(cityList)
                if (isFromApi) {
                    cityName = cityList[1]
                    binding.citySpinner.setSelection(1)
                } else {
                    binding.citySpinner.setSelection(0)
                }
                binding.pincodeSpinner.setSelection(0)
                var selectedPosition: Int = -1
                existingAddress?.let {
                    it.city?.let { city ->
                        if (cityList.contains(city)) {
                            selectedPosition = cityList.indexOf(city)
                            cityName = cityList[selectedPosition]
                        }
                    }
                }
                cityArrayAdapter?.notifyDataSetChanged()
                if (selectedPosition > 0) {
                    binding.citySpinner.setSelection(selectedPosition)
                }
            }
        })

        // After a pin lookup, index 1 is selected on both spinners half a second later. The flag
        // is set right away, so the selection callbacks that follow skip the city and pin fetches.
        viewModel.isFromApi.observe(this, {
            if (it) {
                Handler().postDelayed({
                    binding.citySpinner.setSelection(1)
                    binding.stateSpinner.setSelection(1)
                }, 500)
                isFromApi = true
            }
        })

        viewModel.error.observe(this, Observer { error ->
            Toast.makeText(this@DeliveryAddressActivity, error, Toast.LENGTH_SHORT).show()
        })

        // The reverse pin lookup failed. The spinners are unlocked and the lookup flag is cleared.
        // The manual pin spinner and cancel button are shown, and the text field is emptied, which
        // also clears pinCode through the watcher. The text field is then hidden, and
        // addressListeners rebuilds the lists and requests the states again.
        viewModel.pinError.observe(this, Observer { pinCodeResult ->
            Toast.makeText(this@DeliveryAddressActivity, pinCodeResult, Toast.LENGTH_SHORT).show()
            binding.citySpinner.isClickable = true
            binding.stateSpinner.isClickable = true
            isFromApi = false
            binding.pinView.visibility = View.VISIBLE
            binding.btnCancel.visibility = View.VISIBLE
            binding.pinEdiText.setText("")
            pinCode = ""
            binding.pinInputEditTextLayout.visibility = View.INVISIBLE
            addressListeners()
        })

        // Same placeholder handling as the other lists, using "Select pin code". A saved pincode
        // found in the list becomes pinCode and is selected.
        viewModel.pinList.observe(this, Observer { pinsList ->

            pinArrayAdapter?.clear()
            if (pinsList != null && !pinsList.contains("Select pin code")) {
                pinsList?.add(0, "Select pin code")
                pinArrayAdapter?.addAll(pinsList)
                binding.pincodeSpinner.setSelection(0)
                var selectedPosition: Int = -1
                existingAddress?.let {
                    it.pincode?.let { pinCode ->
                        if (pinsList.contains(pinCode)) {
                            selectedPosition = pinsList.indexOf(pinCode)
                            // Qualified because the lambda parameter shadows the field.
                            this@DeliveryAddressActivity.pinCode = pinsList[selectedPosition]
                        }
                    }
                }
                pinArrayAdapter?.notifyDataSetChanged()
                if (selectedPosition > 0) {
                    binding.pincodeSpinner.setSelection(selectedPosition)
                }
            }
        })
    }

    /**
     * Runs only after server verification succeeds, so isValidAddress has already passed and the
     * phone text parses as a number.
     */
    private fun checkout() {
        cartCheckOut?.deliverToAddress = true
        val deliveryAddress: CartCheckOut.DeliveryAddress = CartCheckOut.DeliveryAddress()

        // Whitespace is trimmed first, then the commas at the ends. For example, "  12B, " becomes
        // "12B".
        deliveryAddress.fullName =
            binding.nameText.text.toString().trim().trim(',')

        // The round trip through Long drops leading zeros. For example, "09876543210" is stored as
        // "9876543210".
        deliveryAddress.mobileNumber =
            binding.textPhoneNumber.text.toString().toLong().toString()

        deliveryAddress.flat =
            binding.flatNoText.text.toString().trim().trim(',')

        deliveryAddress.street =
            binding.colonyText.text.toString().trim().trim(',')

        deliveryAddress.landmark =
            binding.landmarkText.text.toString().trim().trim(',')

        deliveryAddress.pincode = pinCode

        deliveryAddress.city = cityName
        deliveryAddress.state = stateName

        deliveryAddress.email = binding.textEmail.text.toString()
        deliveryAddress.homeAddress = binding.setHome.isChecked

        // For exchange or return orders, the address goes back to the caller as the activity
        // result, and no cart check is made.
        if (isExchangeOrReturnOrder) {
            val intent = Intent()
            intent.putExtra(INTENT_DELIVERY_ADDRESS_RESULT, deliveryAddress)
            setResult(Activity.RESULT_OK, intent)
            finish()
            return
        }

        // An alternate instance always submits directly. The primary instance follows the config:
        // OPTIONAL asks the user, MANDATORY always opens the alternate screen, and any other value
        // submits. The primary screen stays open beneath the alternate one.
        if (isAlternateAddress)
            submitAddress(deliveryAddress)
        else
            when (alternateAddressConfig) {
                CheckOut.AlternateAddressConfig.OPTIONAL -> {
                    AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert)
                        .setTitle("ALTERNATE ADDRESS")
                        .setMessage("Do you want to provide an alternate delivery address?")
                        .setPositiveButton("Yes") { _, _ ->
                            navigateToAlternateAddress(deliveryAddress)
                        }
                        .setNegativeButton("No") { _, _ ->
                            submitAddress(deliveryAddress)
                        }.show()
                }
                CheckOut.AlternateAddressConfig.MANDATORY -> {
                    navigateToAlternateAddress(deliveryAddress)
                }
                else -> {
                    submitAddress(deliveryAddress)
                }
            }
    }

    /**
     * Assigned in init before addressListeners first runs.
     */
    private lateinit var viewModel: DeliveryAddressViewModel
    /**
     * Called from init and again from the pinError observer. Each call makes new lists and
     * adapters, locks the city and pin spinners, requests the states again, and reattaches the
     * selection listeners, the cancel handler and a pin TextWatcher.
     */
    private fun addressListeners() {

        states = ArrayList<String>()
        cities = ArrayList<String>()
        pins = ArrayList<String>()
        // The lists were just created, so each one gets its placeholder, and position 0 always
        // means nothing is chosen.
        if (!states.contains("Choose a State")) {
            states?.add("Choose a State")
        }
        if (!cities.contains("Choose a City")) {
            cities?.add("Choose a City")
        }
        if (!pins.contains("Select pin code")) {
            pins?.add(0, "Select pin code")
        }
        // The city and pin spinners start non-clickable and are unlocked when a state is selected.
        binding.citySpinner?.isClickable = false
        binding.pincodeSpinner?.isClickable = false

        viewModel.getStates(loggedInUserId, vendorId, countryName)

        stateArrayAdapter = ArrayAdapter(
            context,
            R.layout.address_spinner_item,
            states
        )

        binding.stateSpinner.adapter = stateArrayAdapter


        pinArrayAdapter = ArrayAdapter(
            context,
            R.layout.address_spinner_item,
            pins
        )

        binding.pincodeSpinner?.adapter = pinArrayAdapter

        cityArrayAdapter = ArrayAdapter(
            context,
            R.layout.address_spinner_item,
            cities
        )

        binding.citySpinner?.adapter = cityArrayAdapter

        // Runs for every selection, including the placeholder that the spinner reports when its
        // adapter is set. stateName takes even the placeholder text, which isValidAddress rejects.
        // Cities are fetched only for a real manual choice. pinCode is cleared because a new state
        // makes the old pin invalid.
        val stateSelectedListener: AdapterView.OnItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position >= 0) {
                    stateName = binding.stateSpinner.getItemAtPosition(position) as String
                    if (stateName != "Choose a State" && !isFromApi) {

                        viewModel.getCities(loggedInUserId, vendorId, countryName, stateName)
                        pinCode = ""
                    }
                    binding.citySpinner.isClickable = true
                    binding.pincodeSpinner.isClickable = true
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }


        }

        // Same pattern for cities: a real manual choice fetches pin codes for the current state
        // and city, and clears pinCode.
        val citySelectedListener: AdapterView.OnItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position >= 0) {
                    cityName = binding.citySpinner?.getItemAtPosition(position) as String
                    if (cityName != "Choose a City" && !isFromApi) {
                        viewModel.getPinCodes(
                            loggedInUserId, vendorId, countryName, stateName,
                            cityName
                        )
                        pinCode = ""
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
        // A real pin updates pinCode only when it was not filled by the lookup. The cancel button
        // shows for any real pin.
        val pinSelectedListener: AdapterView.OnItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position >= 0) {
                    val pin: String =
                        binding.pincodeSpinner.getItemAtPosition(position) as String
                    if (!pin.equals("Select pin code", true) && !isFromApi)
                        pinCode = pin
                    if(!pin.equals("Select pin code", true)){
                        binding.btnCancel.visibility = View.VISIBLE
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
        binding.stateSpinner?.onItemSelectedListener = stateSelectedListener
        binding.citySpinner?.onItemSelectedListener = citySelectedListener
        binding.pincodeSpinner?.onItemSelectedListener = pinSelectedListener

        if (isExchangeOrReturnOrder)
            binding.deliveredAddress.setText("Confirm Address")
        else
            binding.deliveredAddress.setText(
                if (isAlternateAddress) "Continue" else context.resources.getString(
                    R.string.deliver_to_this_address
                )
            )
        // Cancel switches back to typed pin entry and focuses the text field.
        binding.btnCancel.setOnClickListener {
            clearPin()
        }
        binding.pinEdiText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Exactly six characters start the reverse lookup and become pinCode. Any other length
            // empties pinCode. For example, "12345" leaves pinCode as "". Digits are not checked
            // here; the number parse in isValidAddress rejects non-numeric pins.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length == 6) {
                    viewModel.reverseZipCode(
                        loggedInUserId, vendorId, countryName,
                        s.toString()
                    )
                    pinCode = s.toString()
                    binding.pinInputEditTextLayout.isErrorEnabled = false
                } else {
                    pinCode = ""
                }
            }
        })
    }

    /**
     * Returns to typed pin entry. pinView and cancel are hidden, the text layout is shown, and
     * pin, state and city are reset. Selecting index 0 fires the spinner listeners, which set the
     * placeholder names that validation treats as unchosen. requestFocus is false only for the
     * delayed prefill in init.
     */
    private fun clearPin(requestFocus: Boolean = true) {
        binding.pinView.visibility = View.INVISIBLE
        binding.btnCancel.visibility = View.INVISIBLE
        binding.pinInputEditTextLayout.visibility = View.VISIBLE
        if (requestFocus) binding.pinEdiText.requestFocus()
        pinCode = ""
        stateName = ""
        cityName = ""
        binding.citySpinner.setSelection(0)
        binding.stateSpinner.setSelection(0)
        binding.citySpinner.isClickable = false
        binding.stateSpinner.isClickable = false
    }


    /**
     * Writes the message into the spinner's selected row, for example a red "Please select a valid
     * city". The selected view must exist and be a TextView.
     */
    private fun setError(spinner: Spinner, from: String) {
        (spinner.selectedView as TextView).error = ""
        (spinner.selectedView as TextView).setTextColor(Color.RED)
        (spinner.selectedView as TextView).text = "Please select a valid $from"
    }

    /**
     * Opens a second instance of this screen for the alternate address. Most extras are copied
     * from this screen's intent, not from current fields. The config ordinal, exchange flag and
     * DELIVERY_ADDRESS are not forwarded, so their defaults apply there. The entered address
     * travels as JSON under INTENT_PRIMARY_ADDRESS.
     */
    private fun navigateToAlternateAddress(deliveryAddress: CartCheckOut.DeliveryAddress) {
        val intent = Intent(
            this@DeliveryAddressActivity,
            DeliveryAddressActivity::class.java
        )
        intent.putExtra(
            "child_details",
            getIntent().getSerializableExtra("child_details")
        )
        intent.putExtra(
            "total_price",
            getIntent().getDoubleExtra("total_price", 0.0)
        )
        intent.putExtra("tax", getIntent().getDoubleExtra("tax", 0.0))
        intent.putExtra(
            "tag_ids",
            getIntent().getLongExtra("tag_ids", 0)
        )
        intent.putExtra(
            "WhichScreen",
            getIntent().getSerializableExtra("WhichScreen")
        )
        intent.putExtra(
            "deliverTo",
            getIntent().getStringExtra("deliverTo")
        )

        intent.putExtra(INTENT_IS_ALTERNATE, true)
        intent.putExtra("vendorId", vendorId)
        intent.putExtra("isFromKit", isFromKit)
        intent.putExtra(
            INTENT_PRIMARY_ADDRESS, deliveryAddress.toJson()
        )

        startActivity(intent)

    }

    /**
     * Encodes as UTF-8, then decodes strictly as US-ASCII. A fresh decoder reports malformed
     * input, so any byte of 0x80 or above throws and the result is false. For example, "José"
     * fails because é takes two such bytes. An empty string passes.
     */
    fun isPureAscii(v: String): Boolean {
        val bytes = v.toByteArray(Charsets.UTF_8)
        val decoder = Charset.forName("US-ASCII").newDecoder()
        return try {
            decoder.decode(ByteBuffer.wrap(bytes)).toString()
            true
        } catch (e: CharacterCodingException) {
            false
        }
    }


    /**
     * Checks every field instead of stopping at the first failure, so all errors show at once. The
     * result is false if any check fails.
     */
    private fun isValidAddress(): Boolean {
        var result = true
        // The trim predicate strips spaces and control characters, so a name of only spaces counts
        // as empty.
        if (TextUtils.isEmpty(binding.nameText.text.toString().trim { it <= ' ' })) {
            binding.nameInputLayout.error = resources.getString(R.string.please_enter_full_name)
            result = false
        } else {
            if (isPureAscii(binding.nameText.text.toString())) {
                binding.nameInputLayout.error = ""
            } else {
                binding.nameInputLayout.error = "Invalid name"
                result = false
            }

        }

        // An empty or malformed email, as judged by IOUtils.isEmail, gets the localized error; a
        // well-formed one must also be ASCII.
        if (TextUtils.isEmpty(binding.textEmail.text.toString().trim { it <= ' ' }) || !IOUtils.isEmail(
                binding.textEmail.text.toString()
            )
        ) {
            binding.emailInputLayout.error =
                resources.getString(R.string.please_enter_valid_email)
            result = false
        } else {
            if (isPureAscii(binding.textEmail.text.toString())) {
                binding.emailInputLayout.error = ""
            } else {
                binding.emailInputLayout.error = "Invalid email"
                result = false
            }
        }
        // The number must parse as a Long whose plain form has exactly 10 digits. "98765 43210"
        // fails to parse. "0987654321" shrinks to 9 digits and fails.
        val mobileNum = binding.textPhoneNumber.text.toString().toLongOrNull()
        if (mobileNum == null || mobileNum.toString().length != 10) {
            binding.phoneNumberInputLayout.error =
                resources.getString(R.string.please_enter_valid_phone_number)
            result = false
        } else {
            if (isPureAscii(binding.textPhoneNumber.text.toString())) {
                binding.phoneNumberInputLayout.error = ""
                val mobile = binding.textPhoneNumber.text.toString().toLongOrNull()
                // A valid number is written back without leading zeros, so the field shows what
                // checkout will send.
                binding.textPhoneNumber.setText(
                    mobile?.toString() ?: binding.textPhoneNumber.text.toString(), TextView.BufferType.EDITABLE
                )
            } else {
                binding.phoneNumberInputLayout.error = "Invalid phone number"
                result = false
            }
        }
        // The pin is checked only for the Euro and School_Diary flavors. The pin must parse as an
        // Int and keep six digits. For example, "012345" becomes 12345, which has five digits, and
        // is rejected.
        val inputPincode = pinCode.toIntOrNull()
        val strInputinputPincode = inputPincode?.toString()
        if (( Constants.APP_FLAVOR == Constants.AppFlavor.Euro || Constants.APP_FLAVOR == Constants.AppFlavor.School_Diary ) &&
            (pinCode.equals("Select pin code", true) || inputPincode == null || strInputinputPincode == null || strInputinputPincode.length != 6 || pinCode.equals(
                ""
            ))
        ) {
            setError(binding.pincodeSpinner, "pin code")
            binding.pinInputEditTextLayout.error =
                resources.getString(R.string.please_enter_pincode)
            result = false
        }

        // Flat is required after trimming whitespace and commas, so a lone "," counts as empty.
        if (TextUtils.isEmpty(
                binding.flatNoText.text.toString().trim()
                    .trim(','))
        ) {
            binding.flatInputLayout.error = resources.getString(R.string.please_enter_flat_house_no)
            result = false
        } else {
            if (isPureAscii(binding.flatNoText.text.toString())) {
                binding.flatInputLayout.error = ""
            } else {
                binding.flatInputLayout.error = "Invalid flat or house no"
                result = false
            }
        }
        // The landmark is optional and is checked only for ASCII.
        if (!isPureAscii(binding.landmarkText.text.toString())) {
            binding.landmarkInputLayout.error = "Invalid landmark"
            result = false
        } else {
            binding.landmarkInputLayout.error = ""
        }
        if (TextUtils.isEmpty(
                binding.colonyText.text.toString().trim()
                    .trim(','))
        ) {
            binding.colonyInputLayout.error = resources.getString(R.string.please_enter_colony)
            result = false
        } else {
            if (isPureAscii(binding.colonyText.text.toString())) {
                binding.colonyInputLayout.error = ""
            } else {
                binding.colonyInputLayout.error = "Invalid colony or street"
                result = false
            }
        }


        // City and state are rejected when blank or still set to the placeholder, compared without
        // regard to case.
        if (cityName.isNullOrBlank() ||
            cityName.equals(
                "Choose a City",
                true
            ) || cityName == ""
        ) {
            setError(binding.citySpinner!!, "city")
            result = false
        }
        if (stateName.equals("Choose a State", true) ||
            stateName == null ||
            stateName.isNullOrBlank() ||
            stateName == ""
        ) {
            setError(binding.stateSpinner!!, "state")
            result = false
        }
        return result
    }


    /**
     * On an alternate screen, the primary address is read back from the JSON extra, and the
     * entered one becomes the alternate. Otherwise, the entered address is the primary. Only the
     * first button is locked here; the task listener unlocks both.
     */
    private fun submitAddress(deliveryAddress: CartCheckOut.DeliveryAddress) {
        if (isAlternateAddress) {
            cartCheckOut?.deliveryAddress =
                Gson().fromJson<CartCheckOut.DeliveryAddress>(
                    intent.getStringExtra(
                        INTENT_PRIMARY_ADDRESS
                    )!!,
                    object : TypeToken<CartCheckOut.DeliveryAddress>() {}.type
                )
            cartCheckOut?.alternateDeliveryAddress = deliveryAddress
        } else {
            cartCheckOut?.deliveryAddress = deliveryAddress
        }

        binding.deliveredAddress.isEnabled = false
        binding.deliveredAddress.isClickable = false
        binding.progressView.start()
        binding.progressView.visibility = View.VISIBLE
        TaskExecutor.execute(
            StoreTask.checkOutCartCheckTask(
                context,
                checkCartProductListener,
                cartCheckOut,
                loggedInUserId,vendorId
            )
        )
    }

    /**
     * The up arrow closes the screen. Every item is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}

package com.rennonor.SchoolDiary.activity.v3

import android.os.Bundle
import android.widget.Toast
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.databinding.ActivityGqactivityBinding
import com.rennonor.SchoolDiary.util.Constants

/**
 * Payment through the GrayQuest SDK: extras "id" (the gateway), "type" (0 fees, 1 a store order),
 * "ids" (fee detail ids or the order id), "childId", "child_details", and "amount" for fees. The
 * SDK can't be had here: this stand-in answers the payment as not completed and closes.
 */
class GQActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityGqactivityBinding.inflate(layoutInflater).root)
        Toast.makeText(this, getString(R.string.payment_not_completed, Constants.GQ_SDK), Toast.LENGTH_LONG).show()
        finish()
    }
}

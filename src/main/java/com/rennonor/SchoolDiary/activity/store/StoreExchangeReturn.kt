package com.rennonor.SchoolDiary.activity.store

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.rennonor.SchoolDiary.pojo.StoreProduct
import com.rennonor.SchoolDiary.tasks.EcommerceStoreTask
import com.rennonor.SchoolDiary.tasks.IEcommerceStoreTask

/** The store calls of the exchange and return screens. */
fun createStoreTask(): IEcommerceStoreTask = EcommerceStoreTask()

/**
 * What confirming the wrong item received does: the screen returns the product received, with
 * the SKU id it was opened for ("productid"), and closes.
 */
fun createReturnConfirmation(activity: AppCompatActivity, product: StoreProduct): () -> Unit = {
    val data = Intent()
        .putExtra(WrongItemReceivedActivity.ACTIVITY_RESULT_OK_PAYLOAD, product)
        .putExtra("productid", activity.intent.getLongExtra("productid", 0))
    activity.setResult(AppCompatActivity.RESULT_OK, data)
    activity.finish()
}

package com.rennonor.SchoolDiary.pojo

import java.io.Serializable

/**
 * One payment: "fees" or "store" by transactionType, with its status ("Paid", "Failed",
 * "Pending"); childName is filled in from the local database.
 */
data class PaymentHistory(
    val transactionId: String? = null,
    val transactionType: String? = null,
    val childId: Long = 0,
    var childName: String? = null,
    val orderId: Long = 0,
    val amount: Double = 0.0,
    val status: String? = null,
    val date: String? = null,
    val suggestedAction: String? = null
) : Serializable

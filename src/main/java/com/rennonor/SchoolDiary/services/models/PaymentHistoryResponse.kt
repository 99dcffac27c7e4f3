package com.rennonor.SchoolDiary.services.models

import com.rennonor.SchoolDiary.pojo.PaymentHistory

/**
 * The user's payments, fees and store alike.
 */
data class PaymentHistoryResponse(val result: List<PaymentHistory> = ArrayList())

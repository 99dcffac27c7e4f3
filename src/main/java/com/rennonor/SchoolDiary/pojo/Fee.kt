package com.rennonor.SchoolDiary.pojo

/**
 * One fee line of an installment, as the loan screen groups them.
 */
data class Fee(val installment: String?, val feeTypes: String?, val amount: Double)

package com.rennonor.SchoolDiary.pojo

import java.io.Serializable

/**
 * What a store link opens: the product and the user's children it is offered to.
 */
data class StoreLink(
    val childrenIds: ArrayList<Long> = ArrayList(),
    val product: StoreProduct? = null
) : Serializable

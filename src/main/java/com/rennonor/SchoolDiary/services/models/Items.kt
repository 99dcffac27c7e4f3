package com.rennonor.SchoolDiary.services.models

import java.io.Serializable
import java.util.ArrayList

/**
 * One line of a store return or exchange: the product picked up and the one delivered in its
 * place, the ReturnOrExchangeType value, the parent's remarks and photos.
 */
data class Items(
    val pickup: Pickup?,
    val delivery: Delivery?,
    val type: String?,
    val remarks: String?,
    val media: ArrayList<*>?
) : Serializable

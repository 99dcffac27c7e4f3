package com.rennonor.SchoolDiary.pojo

import java.io.Serializable

/** A category of a vendor's store catalogue (GET store/categories). */
data class StoreCategory(val id: Long, val name: String?, val vendorId: Long?) : Serializable

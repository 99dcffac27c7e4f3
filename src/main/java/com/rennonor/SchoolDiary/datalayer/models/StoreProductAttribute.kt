package com.rennonor.SchoolDiary.datalayer.models

/** An axis a kit product's SKUs vary by: type "size" or "color", shown under name. */
data class StoreProductAttribute(val id: Long, val type: String?, val name: String?)

package com.rennonor.SchoolDiary.datalayer.models

/**
 * One SKU of a kit product: type "default" or "dummy" (a placeholder that asks for a choice), its
 * unit price, picture URLs and its value for each attribute.
 */
data class StoreSku(
    val id: Long,
    val type: String,
    val price: Double,
    val media: List<String>,
    val attributes: List<Attribute>
) {
    data class Attribute(val id: Long, val value: String)
}

package com.rennonor.SchoolDiary.datalayer.models

/**
 * A kit product as the kit sheets read it from the local store tables: its title, the attributes
 * its SKUs vary by and the URLs of its pictures.
 */
data class StoreProductV2(
    val id: Long,
    val title: String?,
    val attributes: List<StoreProductAttribute>,
    val media: List<String>
)

package com.rennonor.SchoolDiary.pojo

import java.io.Serializable

/**
 * A subcategory a concern may be raised under.
 */
class ConcernSubCategory(
    var id: Long = 0,
    var name: String? = null
) : Serializable

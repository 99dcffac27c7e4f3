package com.rennonor.SchoolDiary.pojo

/**
 * A concern category (id 1 academic, id 2 non-academic) with its subcategories.
 */
class ConcernCategoryItem(
    var id: Int = 0,
    var name: String? = null,
    var concernSubCategories: ArrayList<ConcernSubCategory> = ArrayList()
)

package com.rennonor.SchoolDiary.models

import java.io.Serializable

/**
 * The context a push notification carries. idntifier names its template, and
 * PNTemplateClassMapping gives the subclass that holds that template's fields; parsed as
 * PNContext, the JSON gives only idntifier.
 */
open class PNContext : Serializable {
    open val idntifier: String = ""

    companion object {
        private const val serialVersionUID: Long = 1L
    }
}

/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.rennonor.SchoolDiary.activity.compose.contacts

object NullContentType:(Any?) ->Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}

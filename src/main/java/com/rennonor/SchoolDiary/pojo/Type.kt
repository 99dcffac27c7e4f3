/*
 * Two constants, Fees and Store, whose mixed-case names are their serialized identifiers.
 */
package com.rennonor.SchoolDiary.pojo

enum class Type {

    Fees, Store
}

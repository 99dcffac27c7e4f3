/*
 * Each return or exchange reason carries its camelCase string form in value.
 */
package com.rennonor.SchoolDiary.services.models

enum class ReturnOrExchangeType(val value: String) {
    EXCHANGE_SIZE("exchangeSize"),
    MISSING_ITEM("missingItem"),
    WRONG_ITEM("wrongItem"),
    WRONG_SIZE("wrongSize"),
    DAMAGED_ITEM("damagedItem")
}

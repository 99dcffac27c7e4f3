/*
 * Two modules, which Gson reads and writes as "fees" and "store".
 */
package com.rennonor.SchoolDiary.services.models

import com.google.gson.annotations.SerializedName

enum class Module {
    @SerializedName("fees")
    Fees,
    @SerializedName("store")
    Store
}

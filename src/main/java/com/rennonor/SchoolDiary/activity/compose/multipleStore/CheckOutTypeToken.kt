/*
 * Gson type token that captures CheckOut for typed JSON deserialisation.
 */
package com.rennonor.SchoolDiary.activity.compose.multipleStore

import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.pojo.CheckOut

class CheckOutTypeToken : TypeToken<CheckOut>()

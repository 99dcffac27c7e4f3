package com.rennonor.SchoolDiary.services.models

import java.io.Serializable

/**
 * Body of the zero-cost store checkout (StoreTask.DynamicFieldsCheckOutTask), sent as Gson JSON.
 * Nothing in the app reads or fills its fields.
 */
class ZeroCostProductCheckoutVerifyRequest : Serializable

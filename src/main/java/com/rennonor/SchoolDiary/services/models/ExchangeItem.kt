package com.rennonor.SchoolDiary.services.models

import java.io.Serializable

/**
 * A summary line of OrderReturnToFieldRequest. Nothing in the app fills or reads it yet.
 */
class ExchangeItem : Serializable

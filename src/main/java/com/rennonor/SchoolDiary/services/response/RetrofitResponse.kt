package com.rennonor.SchoolDiary.services.response

/**
 * The outcome of a call handed to a callback: the body on success, else the error (E).
 */
class RetrofitResponse<T, E>(val isSuccess: Boolean, val body: T? = null, val error: E? = null)

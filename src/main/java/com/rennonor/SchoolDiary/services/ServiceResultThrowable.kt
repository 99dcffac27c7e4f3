package com.rennonor.SchoolDiary.services

/**
 * A failed Result (Result.Error or Result.Exception) with the throwable that tells why, for
 * callers that handle every failure the same way.
 */
sealed class ServiceResultThrowable : Result<Nothing>() {
    abstract val throwable: Throwable
}

package com.rennonor.SchoolDiary.services

import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume

/**
 * Outcome of a Retrofit call whose success always carries a body: Ok with the body, Error for an
 * HTTP error status (the response and an HttpException built from it), Exception when the call
 * could not be made or read (network failure, unparsable or missing body). Error and Exception are
 * both a ServiceResultThrowable, for callers that treat every failure alike.
 */
sealed class Result<out T> {
    class Ok<out T>(val value: T, val response: Response<*>) : Result<T>() {
        override fun toString() = "Result.Ok{value=$value, response=$response}"
    }

    class Error(val exception: HttpException, val response: Response<*>) : ServiceResultThrowable() {
        override val throwable: Throwable get() = exception
        override fun toString() = "Result.Error{exception=$exception}"
    }

    class Exception(val exception: Throwable) : ServiceResultThrowable() {
        override val throwable: Throwable get() = exception
        override fun toString() = "Result.Exception{$exception}"
    }
}

/**
 * Like Result, but a success may have no body (204, a Void call, a JSON null): Ok.value is then
 * null.
 */
sealed class NullableResult<out T> {
    class Ok<out T>(val value: T?, val response: Response<*>) : NullableResult<T>() {
        override fun toString() = "NullableResult.Ok{value=$value, response=$response}"
    }

    class Error(val exception: HttpException, val response: Response<*>) : NullableResult<Nothing>() {
        override fun toString() = "NullableResult.Error{exception=$exception}"
    }

    class Exception(val exception: Throwable) : NullableResult<Nothing>() {
        override fun toString() = "NullableResult.Exception{$exception}"
    }
}

/**
 * Runs the call and suspends until it ends. A 2xx without a body counts as Exception, since Ok
 * promises a value; use awaitResultNullable for calls that may answer without one. Cancelling the
 * coroutine cancels the call.
 */
suspend fun <T> Call<T>.awaitResult(): Result<T> = awaitResponse { response ->
    if (response.isSuccessful) {
        val body = response.body()
        if (body == null) {
            Result.Exception(NullPointerException("Response body is null: $response"))
        } else {
            Result.Ok(body, response)
        }
    } else {
        Result.Error(HttpException(response), response)
    }
}.fold({ it }, { Result.Exception(it) })

/**
 * Runs the call and suspends until it ends; a 2xx without a body is Ok with a null value.
 */
suspend fun <T> Call<T>.awaitResultNullable(): NullableResult<T> = awaitResponse { response ->
    if (response.isSuccessful) {
        NullableResult.Ok(response.body(), response)
    } else {
        NullableResult.Error(HttpException(response), response)
    }
}.fold({ it }, { NullableResult.Exception(it) })

private suspend fun <T, R> Call<T>.awaitResponse(map: (Response<T>) -> R): kotlin.Result<R> =
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            try {
                cancel()
            } catch (ignored: Throwable) {
            }
        }
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                continuation.resume(runCatching { map(response) })
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // A failure caused by our own cancel is not reported; the coroutine is already
                // cancelled.
                if (!continuation.isCancelled) continuation.resume(kotlin.Result.failure(t))
            }
        })
    }

/*
 * Takes the details of a failed API call in a single call; the body does nothing with them.
 */
package com.rennonor.SchoolDiary.util

object CrashReportingUtil {
 fun logApiFailure(
  exception: Exception,
  endpoint: String,
  responseCode: Int? = null,
  extraInfo: Map<String, String> = emptyMap(),
  data: String,
 ) {
 }
}

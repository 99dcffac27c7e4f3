/*
 * Method names the database channel accepts, matched by value.
 */
package com.rennonor.SchoolDiary.flutter.plugins

enum class NativeDatabaseManagerPluginCallMethod(val value: String) {
    GetDbPathForLoggedInUserId("getDbPathForLoggedInUserId"),
    GetDbVersion("getDbVersion"),
    ;
}

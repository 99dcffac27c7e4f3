/*
 * Names the method strings a channel call can carry, each given by value.
 */
package com.rennonor.SchoolDiary.flutter.plugins

enum class CallMethod(val value: String) {
    ConnectToServer("connectToServer"),
    Reconnect("reconnect"),
    Stop("stop"),
    ListenToHubMethod("listenToHubMethod"),
    InvokeServerMethod("invokeServerMethod")
    ;
}

// Plain stand-in for the Flutter engine's messenger (package io.flutter.plugin.common), written for
// this project: no Dart runtime runs here. It covers only what the app calls.
package io.flutter.plugin.common;

/** Where channels register their handlers, by channel name. */
public interface BinaryMessenger {
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}

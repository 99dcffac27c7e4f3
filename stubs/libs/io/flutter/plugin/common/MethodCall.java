// Plain stand-in for the Flutter engine's MethodCall, written for this project.
package io.flutter.plugin.common;

/** A call arriving on a MethodChannel: the method's name and its arguments. */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}

// Plain stand-in for the Flutter engine's MethodChannel, written for this project: no Dart side
// runs here, so a channel only carries calls to the handler registered under its name.
package io.flutter.plugin.common;

/** A named channel on a messenger; its handler answers the calls that arrive on it. */
public class MethodChannel {

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler);
    }
}

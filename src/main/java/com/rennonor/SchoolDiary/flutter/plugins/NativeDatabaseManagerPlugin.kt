/*
 * Answers Flutter calls on the schooldiary.database method channel. It returns the native database
 * file path for the user id given at construction, or a fixed schema version. When the engine
 * attaches the plugin, it creates the channel and registers itself as the handler; detaching
 * clears the handler. Any method name not listed in NativeDatabaseManagerPluginCallMethod gets
 * notImplemented.
 */
package com.rennonor.SchoolDiary.flutter.plugins

import com.rennonor.SchoolDiary.AppRennonor
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class NativeDatabaseManagerPlugin(val loggedInUserId: Long) : FlutterPlugin,
    MethodChannel.MethodCallHandler {

    /**
     * Assigned only in onAttachedToEngine, so detaching before attaching throws.
     */
    lateinit var channel: MethodChannel

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel =
            MethodChannel(flutterPluginBinding.binaryMessenger, "schooldiary.database")
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            NativeDatabaseManagerPluginCallMethod.GetDbPathForLoggedInUserId.value -> {
                val appContext = AppRennonor.getAppContext()
                // One file per user: e.g. id 42 gives SchoolDiary_42.db.
                val dbName = "SchoolDiary_$loggedInUserId.db"
                val dbPath = appContext.getDatabasePath(dbName).path
                result.success(dbPath)
            }
            NativeDatabaseManagerPluginCallMethod.GetDbVersion.value -> {
                result.success(
                    53
                )
            }
            else -> {
                result.notImplemented()
            }
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }
}

/*
 * Stand-in for Flutter's BinaryMessenger (the Flutter engine and its Dart VM are not served by any
 * registry here). There is no Dart side: what the app sends to Dart is written to the log and
 * passed to the listeners added with addListener; deliver plays a call coming from Dart, handing it
 * to the handler of the named channel, whose reply goes to the given Result.
 */
package io.flutter.plugin.common;

import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BinaryMessenger {
    private static final String TAG = "BinaryMessenger";

    /** Sees each call the app sends to Dart, on any engine. */
    public interface Listener {
        void onSendToDart(String channel, MethodCall call);
    }

    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    void send(String channel, MethodCall call) {
        Log.i(TAG, "to Dart on " + channel + ": " + call);
        for (Listener listener : listeners) {
            listener.onSendToDart(channel, call);
        }
    }

    /**
     * Delivers a call from Dart to the handler of channel. Returns false when the channel has no
     * handler (Dart then sees the call unanswered). A handler that throws replies with an error.
     */
    public boolean deliver(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        Log.i(TAG, "from Dart on " + channel + ": " + call);
        if (handler == null) {
            return false;
        }
        try {
            handler.onMethodCall(call, result);
        } catch (RuntimeException e) {
            result.error("error", e.getMessage(), null);
        }
        return true;
    }
}

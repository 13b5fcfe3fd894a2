package me.garlenex.moba.garlenex_kit;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import me.garlenex.sdktool.UnityPlugin;

/**
 * The app's Flutter plug-in: Dart's device calls on its channel are answered by the UnityPlugin
 * method of the same name and arguments.
 */
public class GarlenexKitPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    //方法通道名字
    private static final String CHANNEL = "garlenex_kit";

    //Flutter通讯接口，指向最近接入的引擎
    public static MethodChannel channel;
    private MethodChannel methodChannel;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        methodChannel.setMethodCallHandler(this);
        channel = methodChannel;
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        methodChannel.setMethodCallHandler(null);
        if (channel == methodChannel) {
            channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        invoke(UnityPlugin.instance(), call, result);
    }

    /**
     * Calls the public method of target's class named call.method whose parameters take the call's
     * arguments (none for null, the items of a List, otherwise the one value; Dart numbers are
     * narrowed to int, long or double), static or not, and replies with its result. An unknown
     * name gets notImplemented; an exception in the method replies an error.
     */
    public static void invoke(Object target, MethodCall call, MethodChannel.Result result) {
        List<?> args = call.arguments == null ? Collections.emptyList()
                : call.arguments instanceof List ? (List<?>) call.arguments
                : Collections.singletonList(call.arguments);
        for (Method method : target.getClass().getDeclaredMethods()) {
            Object[] values = Modifier.isPublic(method.getModifiers()) && method.getName().equals(call.method)
                    ? toParameters(method.getParameterTypes(), args) : null;
            if (values != null) {
                try {
                    result.success(method.invoke(target, values));
                } catch (ReflectiveOperationException e) {
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    result.error(call.method, cause.toString(), null);
                }
                return;
            }
        }
        result.notImplemented();
    }

    private static Object[] toParameters(Class<?>[] types, List<?> args) {
        if (types.length != args.size()) {
            return null;
        }
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object arg = args.get(i);
            if (arg instanceof Number && types[i] == int.class) {
                values[i] = ((Number) arg).intValue();
            } else if (arg instanceof Number && types[i] == long.class) {
                values[i] = ((Number) arg).longValue();
            } else if (arg instanceof Number && types[i] == double.class) {
                values[i] = ((Number) arg).doubleValue();
            } else if (types[i] == boolean.class ? arg instanceof Boolean
                    : !types[i].isPrimitive() && (arg == null || types[i].isInstance(arg))) {
                values[i] = arg;
            } else {
                return null;
            }
        }
        return values;
    }
}

/*
 * Stand-in for Flutter's MethodCall (the Flutter engine is not served by any registry here): the
 * name and the arguments of one call on a method channel.
 */
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @Override
    public String toString() {
        return method + "(" + arguments + ")";
    }
}

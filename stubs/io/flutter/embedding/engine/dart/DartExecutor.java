/*
 * Stand-in for Flutter's DartExecutor (the Dart VM is not served by any registry here): it only
 * gives the engine's BinaryMessenger.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {
    private final BinaryMessenger binaryMessenger = new BinaryMessenger();

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }
}

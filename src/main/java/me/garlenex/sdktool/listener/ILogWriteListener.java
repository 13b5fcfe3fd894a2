/*
 * Receives log text at four levels, info, debug, warning and error, with one method for each
 * level.
 */
package me.garlenex.sdktool.listener;

public interface ILogWriteListener {
    void onLogInfo(String log);

    void onLogDebug(String log);

    void onLogWarning(String log);

    void onLogError(String log);

}

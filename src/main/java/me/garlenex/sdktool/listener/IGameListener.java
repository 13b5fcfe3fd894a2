/*
 * Two game-side notifications: initialization has finished, and the game is closing.
 */
package me.garlenex.sdktool.listener;

public interface IGameListener {
    void onGameInitFinished();
    void onGameClose();
}

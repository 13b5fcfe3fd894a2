package me.garlenex.moba.garlenex_kit;

public final class R {
    private R() {
    }
}

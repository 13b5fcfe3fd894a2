/*
 * Wraps a value and calls each listener, in registration order, on every setValue, even when the
 * new value is the same as the old one.
 */
package me.garlenex.sdktool.utils;

import java.util.LinkedList;
import java.util.List;

public class TNotifyVariable<T> {

    private T value;
    private List<Listener<T>> mListeners;

    public TNotifyVariable(T value) {
        this.value = value;
        this.mListeners = new LinkedList<>();
    }


    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        // Listeners run before the field is assigned, so a listener that calls getValue still sees
        // the old value.
        notify(this.value, value);
        this.value = value;
    }

    public void addListener(Listener<T> listener) {
        mListeners.add(listener);
    }

    public void removeListener(Listener<T> listener) {
        // Removing a listener that was never added does nothing.
        if (mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
    }

    private void notify(T oldValue, T newValue) {
        for (Listener<T> listener : mListeners) {
            listener.onNotify(oldValue, newValue);
        }
    }

    public interface Listener<T> {
        void onNotify(T oldValue, T newValue);
    }
}

/*
 * Holds one value and tells every registered callback about a change, passing the old and the new
 * value. setValue notifies only when the new value is a different reference. Callbacks run
 * synchronously on the calling thread, in the order they were added.
 */
package me.garlenex.sdktool.utils;

import java.util.LinkedList;
import java.util.List;

public class TNotifyValue<T> {

    private T value;
    private List<Callback<T>> callbackList;

    public TNotifyValue(T value) {
        this.value = value;
        this.callbackList = new LinkedList<>();
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        // This is a reference comparison, so two distinct objects that are equal still count as a
        // change and trigger callbacks.
        if (this.value != value) {
            T oldValue = this.value;
            this.value = value;
            onValueChanged(oldValue, this.value);
        }
    }

    public void addCallback(Callback<T> callback) {
        callbackList.add(callback);
    }

    public void delCallback(Callback<T> callback) {
        callbackList.remove(callback);
    }

    public void clearCallback() {
        callbackList.clear();
    }

    private void onValueChanged(T oldValue, T newValue) {
        // A callback that adds or removes callbacks while this loop runs makes the LinkedList
        // iterator throw ConcurrentModificationException.
        for (Callback<T> callback : callbackList) {
            callback.onValueChanged(oldValue, newValue);
        }
    }


    public interface Callback<T> {
        public void onValueChanged(T oldValue, T newValue);
    }
}

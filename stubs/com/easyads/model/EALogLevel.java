/*
 * Stand-in for the EasyAds ad aggregator's log levels: DEFAULT logs failures only, MAX logs every
 * ad event.
 */
package com.easyads.model;

public enum EALogLevel {
    DEFAULT,
    MAX
}

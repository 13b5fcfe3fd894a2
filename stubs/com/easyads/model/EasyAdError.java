/*
 * Stand-in for the EasyAds ad aggregator's error: a code and a message, as onAdFailed hands them.
 */
package com.easyads.model;

public class EasyAdError {
    public String code;
    public String msg;

    public EasyAdError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}

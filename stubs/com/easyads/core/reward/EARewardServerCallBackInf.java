/*
 * Stand-in for the EasyAds ad aggregator's server-side reward info; this stand-in has no reward
 * server, so it is only the type the listener names.
 */
package com.easyads.core.reward;

public class EARewardServerCallBackInf {
}

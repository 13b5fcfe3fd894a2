/*
 * Stand-in for the ad SDK's security token listener (PglITokenObserver), whose internals are
 * not served here. The code only keeps observers, so the type has no members.
 */
package com.volcengine.mobsecBiz.metasec.listener;

public interface PglITokenObserver {
}

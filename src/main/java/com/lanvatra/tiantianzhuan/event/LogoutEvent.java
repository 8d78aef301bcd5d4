/*
 * Carries no data; BaseObserver posts one on EventBus after clearing the login.
 */
package com.lanvatra.tiantianzhuan.event;

public class LogoutEvent {
}

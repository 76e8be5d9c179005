/*
 * Carries no data; subscribers react to its type, posted by postLogout.
 */
package com.solmetec.hotcar.util.event;

public class LogoutEvent {
}

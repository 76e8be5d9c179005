/*
 * Carries no data; subscribers react to its type, posted by postRefresh.
 */
package com.solmetec.hotcar.util.event;

public class RefreshEvent {
}

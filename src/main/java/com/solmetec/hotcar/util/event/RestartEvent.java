/*
 * Carries no data; subscribers react to its type, posted by postRestart.
 */
package com.solmetec.hotcar.util.event;

public class RestartEvent {
}

/*
 * Carries no data; subscribers react to its type, posted by postExit.
 */
package com.solmetec.hotcar.util.event;

public class ExitEvent {
}

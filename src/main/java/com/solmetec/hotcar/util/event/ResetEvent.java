/*
 * Carries no fields; a subscriber would match on its type alone.
 */
package com.solmetec.hotcar.util.event;

public class ResetEvent {
}

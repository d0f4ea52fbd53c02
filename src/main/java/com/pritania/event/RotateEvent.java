/*
 * Marker event with no fields; its type alone is the signal.
 */
package com.pritania.event;

public class RotateEvent {
}

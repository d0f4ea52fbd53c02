/*
 * Event with no fields; the constructor's boolean argument is not kept.
 */
package com.pritania.event;

public class LoginStatusEvent {
    public LoginStatusEvent(boolean is) {
    }
}

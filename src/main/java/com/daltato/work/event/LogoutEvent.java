/*
 * Carries no fields; an instance signals by its type alone.
 */
package com.daltato.work.event;

public class LogoutEvent {

    public LogoutEvent() {
    }
}

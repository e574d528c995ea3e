/*
 * Event carrying one public message string, set at construction.
 */
package com.daltato.work.event;

public class NoticeEvent {

    public String message;

    public NoticeEvent(String message) {
        this.message = message;
    }
}

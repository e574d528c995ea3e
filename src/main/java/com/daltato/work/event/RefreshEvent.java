/*
 * Data-free event type with only an explicit no-argument constructor.
 */
package com.daltato.work.event;

public class RefreshEvent {

    public RefreshEvent() {
    }

}

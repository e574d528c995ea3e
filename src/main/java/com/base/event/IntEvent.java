/*
 * Event object that carries a single public int value.
 */
package com.base.event;

public class IntEvent {
    public IntEvent(int value) {
        this.value = value;
    }

    public int value;
}

/*
 * Wraps an optional text read through getText; the no-argument constructor leaves it null.
 */
package com.daltato.work.event;

public class ValueEvent {

    private String text;

    public ValueEvent() {
    }

    public String getText() {
        return text;
    }

    public ValueEvent(String text) {
        this.text = text;
    }
}

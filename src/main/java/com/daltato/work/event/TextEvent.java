/*
 * Event carrying one public, mutable text string, set at construction.
 */
package com.daltato.work.event;

public class TextEvent {
    public String text;

    public TextEvent(String text) {
        this.text = text;
    }
}

/*
 * Carries no data; its type alone is the signal.
 */
package com.daltato.work.event;

public class ReloadEvent {
}

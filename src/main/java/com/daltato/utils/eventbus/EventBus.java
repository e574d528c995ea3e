/*
 * Declares an empty public class in the event bus package, with no members.
 */
package com.daltato.utils.eventbus;

public class EventBus{
}

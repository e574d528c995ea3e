package com.daltato.utils.eventbus;

/**
 * The event type under which EventBus files subscriber methods that take no parameter.
 */
public class NoParamEvent {
}

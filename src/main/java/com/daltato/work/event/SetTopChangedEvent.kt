/*
 * Event class with no members; only its type carries meaning.
 */
package com.daltato.work.event

class SetTopChangedEvent

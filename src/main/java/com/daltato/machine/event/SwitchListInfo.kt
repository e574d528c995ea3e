/*
 * Holds an optional type name and has no other state or behavior.
 */
package com.daltato.machine.event

class SwitchListInfo( val typeName: String?) {
}

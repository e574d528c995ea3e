/*
 * Shared empty action for callbacks that need a lambda but should do nothing.
 */
package com.daltato.work.findworker.fragment

internal val noOpUnitAction: () -> Unit = { }

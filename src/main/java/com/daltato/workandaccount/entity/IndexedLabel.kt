/*
 * Pairs an integer index with a text label; it declares no behaviour.
 */
package com.daltato.workandaccount.entity

class IndexedLabel(val index: Int, val label: String)

/*
 * Declares an empty class with no members.
 */
package com.daltato.widget.bindingadpter

class AutoCompleteTextViewBindingAdapter

package com.daltato.widget.flexbox

/**
 * Declares an empty class with no members, constructor parameters or behavior.
 */
class FlexBoxAdapter

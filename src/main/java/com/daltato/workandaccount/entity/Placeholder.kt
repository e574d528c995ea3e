/*
 * Declares a class with no members, state or behaviour of its own.
 */
package com.daltato.workandaccount.entity

class Placeholder

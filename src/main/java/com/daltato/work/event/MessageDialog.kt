/*
 * Empty class with no members; instances carry nothing but their type.
 */
package com.daltato.work.event

class MessageDialog

/*
 * Holds one help question and its answer, an optional video, and an effective value that defaults
 * to empty.
 */
package com.daltato.usercenter.model.entity

class HelpInfoDetails(val id: String, val question: String, val answer: String, val video: String?, val effective: String = "")

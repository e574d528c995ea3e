/*
 * Three getters returning a start index, a length and a color Int.
 */
package com.daltato.widget.bindingadpter

interface IColorSpanner {
	fun startIndex() : Int
	fun len() : Int
	fun colorInt() : Int
}

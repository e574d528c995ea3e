/*
 * Two int queries an implementer answers: its level and maximum level.
 */
package com.daltato.widget.multiple.control

interface ILevelView {

    fun level(): Int

    fun maxLevel(): Int

}

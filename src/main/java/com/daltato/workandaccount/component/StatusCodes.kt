/*
 * Sorts integer status codes into an active set (1, 2, 3, 6, 7) and a closed set (4, 5, 9).
 */
package com.daltato.workandaccount.component

object StatusCodes {
    fun isActiveCode(code: Int): Boolean {
        return (code == 1) || (code == 6) || (code == 7) || (code == 2) || (code == 3)
    }

    fun isClosedCode(code: Int): Boolean {
        return (code == 4) || (code == 5) || (code == 9)
    }
}

package com.daltato.usercenter

/**
 * Implementers must supply all ten callbacks, because none has a default body.
 */
interface AuthorityManageActions {
    fun firstAction()
    fun secondAction()
    fun thirdAction()
    fun fourthAction()
    fun fifthAction()
    fun sixthAction()
    fun seventhAction()
    fun eighthAction()
    fun ninthAction()
    fun tenthAction()
}

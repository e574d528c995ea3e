/*
 * Callable object that opens the work list through WorkRouterFacade.
 */
package com.daltato.worknew.findworker

import com.daltato.router.router.work.WorkRouterFacade

object WorkRouterAction:() -> Unit{
    override fun invoke() {
        WorkRouterFacade.impl.openWorkList()
    }
}

/*
 * Tracks open pages as a list of stacks, newest stack last, through one lazily built singleton.
 * addPage appends to the newest stack, opening a new one for the first page or when the page asks.
 * removePage takes a page out of the newest stack that holds it and drops stacks left empty. The
 * remaining methods read the newest stack.
 */
package com.daltato.work.utils.pagecontrol

import java.util.LinkedList

class PageController private constructor() {

    /**
     * Net count of addPage minus removePage calls; removing a page that is not tracked still
     * lowers it.
     */
    private var depth = 0

    /**
     * Calls onBackPressed on every page of the newest stack, starting with the oldest page.
     */
    fun handleBackPressed() {
        getCurrentStack()?.let {
            for (page in it) {
                page.getActivity2().onBackPressed()
            }
        }
    }

    fun getBottomPage(): ManagedPage? {
        val stack = getCurrentStack()
        return if (stack != null) {
            // Stacks left empty are removed, and addPage always adds after creating one, so index
            // 0 exists and is the oldest page.
            stack[0]
        } else {
            null
        }
    }

    fun getCurrentStack(): ArrayList<ManagedPage>? {
        return if (targetList.isNotEmpty()) {
            val currentStack = targetList.last
            currentStack
        } else {
            null
        }
    }

    fun addPage(page: ManagedPage) {
        depth++

        if (targetList.isEmpty() || page.startsNewStack()) {
            val newStack = ArrayList<ManagedPage>()
            targetList.addLast(newStack)
        }

        getCurrentStack()?.let { currentStack ->
            currentStack.add(page)
            // For example, when a sixth page joins a stack, the activity at index 3 (the fourth
            // page) is finished. It leaves the stack only when its own destroy callback calls
            // removePage.
            if (currentStack.size > 5) {
                currentStack[3].getActivity2().finish()
            }
        }
    }

    /**
     * Every stack is searched, newest first, so a page in an earlier stack is removed as well.
     */
    fun removePage(page: ManagedPage) {
        depth--

        targetList.lastOrNull { it.contains(page) }?.let { currentStack ->
            currentStack.remove(page)
            if (currentStack.isEmpty()) {
                targetList.remove(currentStack)
            }
        }
    }

    companion object {
        /**
         * SYNCHRONIZED means only one controller is built even if several threads ask at once.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PageController() }
        val instance: PageController by lazyInstance

        /**
         * Static, but assigned in init, so it is set when the single instance is first built.
         */
        private lateinit var targetList: LinkedList<ArrayList<ManagedPage>>
    }

    init {
        targetList = LinkedList()
    }
}

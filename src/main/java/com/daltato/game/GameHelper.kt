package com.daltato.game

/**
 * The 找工人 list's game helper. The list only creates it; its video action is called from
 * FindWorkerListFragment.kt's helpers, which stay out of the build.
 */
class GameHelper

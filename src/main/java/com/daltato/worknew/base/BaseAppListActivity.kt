/*
 * Abstract base for list screens. It adds nothing to BaseWorkNewAppActivity.
 */
package com.daltato.worknew.base

abstract class BaseAppListActivity : BaseWorkNewAppActivity()

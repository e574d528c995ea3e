package com.daltato.machine

import com.base.base.BaseApplication

/** The app's base application (app context, local cache database) for tests until com.daltato.entry.App compiles. */
class MachineTestApplication : BaseApplication()

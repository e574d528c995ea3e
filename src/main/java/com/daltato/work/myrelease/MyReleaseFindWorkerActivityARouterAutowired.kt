/*
 * Copies routing extras from the target activity's intent into its @Autowired fields when ARouter
 * inject is called on it. Each boolean falls back to the field's current value when its extra is
 * absent. Both strings become null when their extras are missing. The target must be a
 * MyReleaseFindWorkerActivity, or the cast throws ClassCastException.
 */
package com.daltato.work.myrelease

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyReleaseFindWorkerActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MyReleaseFindWorkerActivity
        substitute.keyBoolean = substitute.intent.getBooleanExtra("KEY_BOOLEAN", substitute.keyBoolean)
        substitute.keyBooleanOne = substitute.intent.getBooleanExtra("KEY_BOOLEAN_ONE", substitute.keyBooleanOne)
        substitute.keyBooleanTwo = substitute.intent.getBooleanExtra("KEY_BOOLEAN_TWO", substitute.keyBooleanTwo)
        substitute.keyBooleanOther = substitute.intent.getBooleanExtra("KEY_BOOLEAN_OTHER", substitute.keyBooleanOther)
        substitute.keyData = substitute.intent.getStringExtra("KEY_DATA")
        substitute.keyDataTwo = substitute.intent.getStringExtra("KEY_DATA_TWO")
    }
}

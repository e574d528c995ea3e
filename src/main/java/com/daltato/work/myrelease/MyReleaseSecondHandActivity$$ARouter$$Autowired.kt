/*
 * Reads the KEY_BOOLEAN boolean extra from the launching Intent into
 * MyReleaseSecondHandActivity.keyFlag when ARouter injects the activity, and looks up ARouter's
 * SerializationService on each injection.
 */
package com.daltato.work.myrelease

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyReleaseSecondHandActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val t: MyReleaseSecondHandActivity = `object` as MyReleaseSecondHandActivity
        // An absent extra leaves keyFlag at its current value.
        t.keyFlag = t.getIntent().getBooleanExtra("KEY_BOOLEAN", t.keyFlag)
    }
}

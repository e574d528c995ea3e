/*
 * Copies the "KEY_TYPE" int extra from the launching intent into TurntableActivity.scoreType,
 * keeping its current value when the extra is absent; it also looks up ARouter's
 * SerializationService before copying.
 */
package com.daltato.game

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TurntableActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: TurntableActivity = target as TurntableActivity
        substitute.scoreType = substitute.intent.getIntExtra("KEY_TYPE", substitute.scoreType)
    }
}

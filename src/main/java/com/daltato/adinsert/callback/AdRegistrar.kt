package com.daltato.adinsert.callback

//广告注册接口
interface AdRegistrar {
    /**
     * 注册广告获取的接口
     */
    fun register(loadAd: AdItem)
}

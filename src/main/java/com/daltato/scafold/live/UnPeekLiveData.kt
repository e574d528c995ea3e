package com.daltato.scafold.live

/**
 * [ProtectedUnPeekLiveData] whose value can be set from outside.
 */
open class UnPeekLiveData<T> : ProtectedUnPeekLiveData<T>() {

    public override fun setValue(value: T?) {
        super.setValue(value)
    }

    public override fun postValue(value: T?) {
        super.postValue(value)
    }
}

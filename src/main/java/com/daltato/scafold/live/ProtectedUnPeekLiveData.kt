package com.daltato.scafold.live

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicInteger

/**
 * LiveData that does not replay ("peek") a value set before an observer registered: each observer
 * only gets values set after it started observing. Read-only face; [UnPeekLiveData] can set.
 */
open class ProtectedUnPeekLiveData<T> : LiveData<T>() {

    private val version = AtomicInteger(0)

    private val wrappers = HashMap<Observer<in T>, Observer<in T>>()

    private fun wrap(observer: Observer<in T>): Observer<T> {
        val start = version.get()
        val wrapper = Observer<T> { if (version.get() > start) observer.onChanged(it) }
        wrappers[observer] = wrapper
        return wrapper
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    /** Same as [observe]: the observer only gets values set after it registered. */
    fun observeEvent(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
        wrappers.values.remove(observer)
        super.removeObserver(wrapper)
    }

    override fun setValue(value: T?) {
        version.incrementAndGet()
        super.setValue(value)
    }
}

/*
 * The factory's a() returns a new AdLifecycle2 on every call; that lifecycle caches the l5
 * component taken from the client given to a(client), drops it in a(), calls o() and p() on it
 * from b() and c(), and adds an m5 to the paging processor list.
 */
package com.bytedance.novel.pangolin.commercialize.main

import com.bytedance.novel.base.e_2
import com.bytedance.novel.base.g_2
import com.bytedance.novel.proguard.ih
import com.bytedance.novel.proguard.l5
import com.bytedance.novel.proguard.m5
import com.bytedance.novel.proguard.m6

import java.util.ArrayList

class AdLifecycleFactory : g_2() {
    override fun a(): e_2 {
        return AdLifecycle2()
    }

    class AdLifecycle2() : e_2() {
        private var adComponent: l5? = null

        override fun a(client: m6) {
            super.a(client)
            adComponent = client.a(l5::class.java)
        }

        override fun a() {
            super.a()
            adComponent = null
        }

        override fun b() {
            super.b()
            // The safe calls make b() and c() do nothing before a(client) has set the component or
            // after a() has cleared it.
            adComponent?.o()
        }

        override fun c() {
            super.c()
            adComponent?.p()
        }

        override fun a(pagingProcessorList: ArrayList<ih>) {
            super.a(pagingProcessorList)
            pagingProcessorList.add(m5())
        }
    }
}

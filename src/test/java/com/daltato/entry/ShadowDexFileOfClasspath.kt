package com.daltato.entry

import dalvik.system.DexFile
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.Collections
import java.util.Enumeration

/**
 * Host side of the start: on a device ARouter finds the route tables the build wrote by listing the classes of the
 * APK's dex files. Under Robolectric there is no dex file, so this lists the classes of the class path instead
 * (the route tables' package only, which is all ARouter asks for).
 */
@Implements(DexFile::class)
class ShadowDexFileOfClasspath {

    @Implementation
    protected fun __constructor__(fileName: String) {
    }

    @Implementation
    fun entries(): Enumeration<String> {
        val pkg = "com/alibaba/android/arouter/routes"
        val names = mutableListOf<String>()
        ShadowDexFileOfClasspath::class.java.classLoader!!.getResources(pkg).toList()
            .filter { it.protocol == "file" }
            .forEach { url ->
                File(url.toURI()).listFiles()?.filter { it.name.endsWith(".class") }?.forEach {
                    names += pkg.replace('/', '.') + "." + it.name.removeSuffix(".class")
                }
            }
        return Collections.enumeration(names)
    }

    @Implementation
    fun close() {
    }
}

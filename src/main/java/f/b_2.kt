/*
 * Converts between String and ByteArray using UTF-8 in both directions.
 */
@file:JvmName("b_2")

package f

fun String.a(): ByteArray = toByteArray(Charsets.UTF_8)

fun ByteArray.b(): String = String(this, Charsets.UTF_8)

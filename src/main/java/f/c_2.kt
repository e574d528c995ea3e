/*
 * Byte-level helpers: a comparison of two array ranges, a bounds check, conversions of a Byte or
 * Int to text through the table from b_2.f(), and byte-order swaps for Int and Short.
 */
@file:JvmName("c_2")

package f

import f.b0.b_2

fun a(
    a: ByteArray,
    aOffset: Int,
    b: ByteArray,
    bOffset: Int,
    byteCount: Int
): Boolean {
    // A byteCount of 0 returns true. The offsets are not checked here, so an out-of-range index
    // throws from the array access.
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) return false
    }
    return true
}

fun b(size: Long, offset: Long, byteCount: Long) {
    // The infix or binds tighter than <, so the first test is true when either value is negative.
    // Checking size - offset avoids overflow in offset + byteCount. Example: size 10, offset 8,
    // byteCount 3 throws, because only 2 bytes remain.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

fun Byte.e(): String {
    val result = CharArray(2)
    // The high nibble is looked up first, then the low nibble, each as an index from 0 to 15 into
    // the table.
    result[0] = b_2.f()[this.toInt() shr 4 and 0xf]
    result[1] = b_2.f()[this.toInt() and 0xf]
    return String(result)
}

fun Int.f(): String {
    if (this == 0) return "0"

    var i = 0
    val bytes = CharArray(8)
    // The nibbles are read from most to least significant. For 0x1A2F the indices are 0, 0, 0, 0,
    // 1, 10, 2, 15, and the loop below drops the leading chars equal to '0'.
    bytes[i++] = b_2.f()[this shr 28 and 0xf]
    bytes[i++] = b_2.f()[this shr 24 and 0xf]
    bytes[i++] = b_2.f()[this shr 20 and 0xf]
    bytes[i++] = b_2.f()[this shr 16 and 0xf]
    bytes[i++] = b_2.f()[this shr 12 and 0xf]
    bytes[i++] = b_2.f()[this shr 8 and 0xf]
    bytes[i++] = b_2.f()[this shr 4 and 0xf]
    bytes[i++] = b_2.f()[this and 0xf]

    // Skip leading zeros
    i = 0
    while (i < bytes.size) {
        if (bytes[i] != '0') break
        i++
    }

    return String(bytes, i, bytes.size - i)
}

fun Int.c(): Int {
    val v = this
    // Reverses the byte order, for example 0x11223344 becomes 0x44332211.
    return ((v and -0x1000000).ushr(24)) or
        ((v and 0x00ff0000).ushr(8)) or
        ((v and 0x0000ff00) shl 8) or
        ((v and 0x000000ff) shl 24)
}

fun Short.d(): Short {
    val v = this.toInt() and 0xFFFF
    // Swaps the two bytes, for example 0x1234 becomes 0x3412.
    return ((v and 0xff00).ushr(8) or (v and 0x00ff shl 8)).toShort()
}

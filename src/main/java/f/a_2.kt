/*
 * Encodes a byte array as Base64 text. Each three input bytes become four symbols, looked up in a
 * map by 6-bit index, and one or two leftover bytes are finished with '=' padding. The symbols are
 * collected as bytes and turned into a String by ByteArray.b().
 */
@file:JvmName("a_2")

package f

/**
 * This is the default map for ByteArray.a. The encoder indexes it with values from 0 to 63, so it
 * must hold at least 64 entries.
 */
private val a: ByteArray = h_2.b("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").h()
private val b: ByteArray = h_2.b("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").h()

/**
 * Encodes the bytes as Base64 using the given alphabet, padding with '='.
 */
fun ByteArray.a(map: ByteArray = a): String {
    val byteSize = size
    // The output is four symbols per started group of three. For example, 5 input bytes give ((5 +
    // 2) / 3) * 4 = 8 output symbols.
    val encoded = ByteArray(((byteSize + 2) / 3) * 4)
    var out = 0
    var pos = 0
    val end = byteSize - byteSize % 3
    while (pos < end) {
        val b0 = this[pos++].toInt() and 0xff
        val b1 = this[pos++].toInt() and 0xff
        val b2 = this[pos++].toInt() and 0xff
        // Example: the input bytes 0x4D 0x61 0x6E give the map indices 19, 22, 5 and 46.
        encoded[out++] = map[b0 shr 2]
        encoded[out++] = map[(b0 shl 4) and 0x3f or (b1 shr 4)]
        encoded[out++] = map[(b1 shl 2) and 0x3f or (b2 shr 6)]
        encoded[out++] = map[b2 and 0x3f]
    }
    when (byteSize - end) {
        // One leftover byte gives two symbols followed by "==". Two leftover bytes give three
        // symbols followed by "=".
        1 -> {
            val b0 = this[pos].toInt() and 0xff
            encoded[out++] = map[b0 shr 2]
            encoded[out++] = map[(b0 shl 4) and 0x3f]
            encoded[out++] = '='.toByte()
            encoded[out] = '='.toByte()
        }
        2 -> {
            val b0 = this[pos++].toInt() and 0xff
            val b1 = this[pos].toInt() and 0xff
            encoded[out++] = map[b0 shr 2]
            encoded[out++] = map[(b0 shl 4) and 0x3f or (b1 shr 4)]
            encoded[out++] = map[(b1 shl 2) and 0x3f]
            encoded[out] = '='.toByte()
        }
    }
    return encoded.b()
}

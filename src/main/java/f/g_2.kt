/*
 * Declares a read-side channel that also extends z and ReadableByteChannel. It adds reads of
 * single values, fixed counts and whole contents, plus an InputStream view. Every member except
 * p(), q() and inputStream() declares IOException for Java callers.
 */
package f

import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset

interface g_2 : z, ReadableByteChannel {
    fun p(): e_2

    fun q(): e_2

    @Throws(IOException::class)
    fun T(): Boolean

    @Throws(IOException::class)
    fun M(byteCount: Long)

    /**
     * request returns a Boolean, while M with the same parameter returns nothing.
     */
    @Throws(IOException::class)
    fun request(byteCount: Long): Boolean

    @Throws(IOException::class)
    fun readByte(): Byte

    @Throws(IOException::class)
    fun readShort(): Short

    @Throws(IOException::class)
    fun readInt(): Int

    @Throws(IOException::class)
    fun N(byteCount: Long): h_2

    @Throws(IOException::class)
    fun skip(byteCount: Long)

    @Throws(IOException::class)
    fun t(byteCount: Long): String

    @Throws(IOException::class)
    fun I(): String?

    @Throws(IOException::class)
    fun U(charset: Charset): String

    @Throws(IOException::class)
    fun W(sink: x): Long

    @Throws(IOException::class)
    fun X(): Long

    fun inputStream(): InputStream

    @Throws(IOException::class)
    fun R(): ByteArray

    @Throws(IOException::class)
    fun L(byteCount: Long): ByteArray

    @Throws(IOException::class)
    fun readFully(sink: ByteArray)

    @Throws(IOException::class)
    fun u(offset: Long, bytes: h_2): Boolean
}

/*
 * Declares a write-side channel that also extends x and WritableByteChannel. Each write method
 * returns the same f_2, so calls can be chained on one instance.
 */
package f

import java.io.IOException
import java.nio.channels.WritableByteChannel

interface f_2 : x, WritableByteChannel {
    fun p(): e_2

    @Throws(IOException::class)
    fun z(byteString: h_2): f_2

    @Throws(IOException::class)
    fun write(source: ByteArray): f_2

    @Throws(IOException::class)
    fun write(source: ByteArray, offset: Int, byteCount: Int): f_2

    @Throws(IOException::class)
    fun v(source: z): Long

    @Throws(IOException::class)
    fun s(string: String): f_2

    @Throws(IOException::class)
    fun writeByte(b: Int): f_2

    @Throws(IOException::class)
    fun writeShort(s: Int): f_2

    @Throws(IOException::class)
    fun writeInt(i: Int): f_2

    @Throws(IOException::class)
    fun w(v: Long): f_2

    @Throws(IOException::class)
    fun x(v: Long): f_2

    @Throws(IOException::class)
    fun r(): f_2

    @Throws(IOException::class)
    override fun flush()
}

/*
 * Counts up from zero and wraps each element of the underlying iterator in an a0 with its
 * position; hasNext delegates directly.
 */
package kotlin.b0

public class c0<out T>(private val iterator: Iterator<T>) : Iterator<a0<T>> {

    private var a = 0

    public override final fun next(): a0<T> {
        val index = a++
        // the running index has wrapped past Int.MAX_VALUE
        if (index < 0) l.n()
        return a0(index, iterator.next())
    }

    public override final fun hasNext(): Boolean = iterator.hasNext()
}

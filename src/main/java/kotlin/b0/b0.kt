/*
 * Each iterator() call wraps a fresh iterator from the factory, pairing elements with their
 * indexes.
 */
package kotlin.b0

public class b0<out T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<a0<T>> {
    override fun iterator(): Iterator<a0<T>> {
        return c0(iteratorFactory())
    }
}

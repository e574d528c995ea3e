/*
 * List base whose size comes from c() and whose removeAt delegates to e(), so subclasses implement
 * those two.
 */
package kotlin.b0

public abstract class c_2<E> protected constructor(): java.util.AbstractList<E>() {
    public abstract fun c(): Int
    final override val size: Int get() = c()
    public abstract fun e(index: Int): E
    final override fun removeAt(index: Int): E = e(index)
}

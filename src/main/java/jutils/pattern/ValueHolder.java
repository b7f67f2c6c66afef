/*
 * Abstract base that keeps one value, fixed at construction and read through getValue.
 */
package jutils.pattern;

public abstract class ValueHolder<E>
{
    private final E value;
    
    public ValueHolder(final E value) {
        this.value = value;
    }
    
    public E getValue() {
        return this.value;
    }
}

/*
 * Fixed-size storage kept in a plain array, with index access, a copy that gets its own array, and
 * a string form that lists the elements.
 */
package jutils.collection;

public class ArrayStorage<E> extends jutils.collection.AbstractStorage<E> {
    private E[] elements;

    /**
     * The given array is kept by reference, so writes through set are seen by anyone else holding
     * it.
     */
    public ArrayStorage(E[] array) {
        elements = array;
    }

    public ArrayStorage(int size) {
        // The array is really an Object[], so backingArray returns an Object[] for storage made
        // this way.
        this((E[]) new Object[size]);
    }

    @Override
    protected int size() {
        // Size is the array length, fixed at construction.
        return this.elements.length;
    }

    @Override
    protected final Object backingArray() {
        return this.elements;
    }

    @Override
    protected E set(int i, E newElem) {
        // Returns the element that was replaced.
        Object result = this.elements[i];
        this.elements[i] = newElem;
        return (E) result;
    }

    @Override
    protected E get(int i) {
        return this.elements[i];
    }

    @Override
    public ArrayStorage<E> copy() {
        ArrayStorage<E> result;
        synchronized (this.elements) {
            result = (ArrayStorage<E>) super.copy();
            // Array clone is shallow: the copy gets its own slots but shares the element objects.
            result.elements = result.elements.clone();
        }
        return result;
    }

    @Override
    public String toString() {
        return getClass().getName() + hashCode() + "[" + CollectionHelpers.join(iterator()) + "]";
    }
}

/*
 * Wraps an array of items behind read-only accessors, with element-wise equality and hashing and
 * one shared empty instance that isEmpty recognizes by identity.
 */
package jutils.pattern;

import jutils.ErrorLog;

public class ImmutableArray<T>
{
    private static final ImmutableArray<?> EMPTY;
    private final T[] items;
    
    public ImmutableArray(final T... items) {
        // The varargs array is stored as given, so a caller passing its own array can still change
        // the contents from outside.
        this.items = items;
    }
    
    public T getItem(final int index) {
        return this.items[index];
    }
    
    @Override
    public int hashCode() {
        return ErrorLog.hashOf(this.items);
    }
    
    @Override
    public boolean equals(final Object o) {
        final boolean active = Utilities.active;
        boolean result = o instanceof ImmutableArray;
        if (!active) {
            if (!result) {
                return false;
            }
            // Element lists are compared in order, so wrappers with equal items in the same order
            // are equal.
            result = jutils.collection.CollectionUtils.asList(this.items).equals(jutils.collection.CollectionUtils.asList(((ImmutableArray<?>)o).items));
        }
        return result;
    }
    
    public T[] toArray() {
        // Returns a clone so callers can't alter the stored items.
        return this.items.clone();
    }
    
    public T[] copyInto(final T[] array) {
        // The target must hold at least items.length elements or System.arraycopy throws
        // IndexOutOfBoundsException; the passed array itself is returned.
        System.arraycopy(this.items, 0, array, 0, this.items.length);
        return array;
    }
    
    @Override
    public String toString() {
        return String.valueOf(jutils.collection.CollectionUtils.asList(this.items));
    }
    
    public static <T> ImmutableArray<T> empty() {
        return (ImmutableArray<T>)ImmutableArray.EMPTY;
    }
    
    public static boolean isEmpty(final ImmutableArray<?> immutableArray) {
        if (!Utilities.active) {
            if (immutableArray == null) {
                return true;
            }
        }
        // Only the shared EMPTY instance counts, so a separately built zero-length ImmutableArray
        // gives false.
        return immutableArray == ImmutableArray.EMPTY;
    }
    
    static {
        EMPTY = new ImmutableArray<Object>(new Object[0]);
    }
}

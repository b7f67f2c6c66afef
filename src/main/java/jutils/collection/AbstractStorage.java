package jutils.collection;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Elements in numbered slots, walked in order. copy gives a storage of its own class.
 */
public abstract class AbstractStorage<E> implements Iterable<E>, Cloneable {

	protected abstract int size();

	protected abstract Object backingArray();

	protected abstract E get(int index);

	protected abstract E set(int index, E element);

	@SuppressWarnings("unchecked")
	public AbstractStorage<E> copy() {
		try {
			return (AbstractStorage<E>) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public Iterator<E> iterator() {
		return new Iterator<E>() {
			private int next;

			@Override
			public boolean hasNext() {
				return next < size();
			}

			@Override
			public E next() {
				if (next >= size()) {
					throw new NoSuchElementException();
				}
				return get(next++);
			}
		};
	}
}

package jtable.basic;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import jclient.ClientContext;

/**
 * The rows of a table in display order. Views of other row stores extend it and override the
 * accessors; all other list operations go through get, size, add and remove.
 */
public class RowList<T> extends AbstractList<T> implements RowSequence<T>, RowCollection<T>, IndexedList<T> {
	private final ArrayList<T> m_rows;

	public RowList() {
		m_rows = new ArrayList<T>();
	}

	public RowList(int capacity) {
		m_rows = new ArrayList<T>(capacity);
	}

	public RowList(Collection<? extends T> rows) {
		m_rows = new ArrayList<T>(rows);
	}

	@Override
	public T get(int index) {
		return m_rows.get(index);
	}

	@Override
	public int size() {
		return m_rows.size();
	}

	@Override
	public T set(int index, T row) {
		return m_rows.set(index, row);
	}

	@Override
	public void add(int index, T row) {
		m_rows.add(index, row);
		modCount++;
	}

	@Override
	public T remove(int index) {
		modCount++;
		return m_rows.remove(index);
	}

	/** Adds a row at the end and returns its index. */
	public int append(T row) {
		int index = size();
		add(index, row);
		return index;
	}

	/** Inserts a row at the given index and returns that index. */
	public int insert(int index, T row) {
		add(index, row);
		return index;
	}

	/** The number of rows as displayed. */
	public int rowCount() {
		return size();
	}

	/** A read-only list of the rows. */
	public List<T> toList() {
		return Collections.unmodifiableList(this);
	}

	/** The rows that are client contexts, in their order. */
	public List<ClientContext> clientContexts() {
		List<ClientContext> contexts = new ArrayList<ClientContext>();
		for (T row : this) {
			if (row instanceof ClientContext) {
				contexts.add((ClientContext) row);
			}
		}
		return contexts;
	}

	/** The rows as a collection, for copying. */
	public Collection<T> elements() {
		return this;
	}
}

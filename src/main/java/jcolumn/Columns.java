package jcolumn;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.AppContext;

import jutils.IdSet;

/**
 * An ordered list of columns with lookups and edits by column id. Ids that are added are
 * resolved to columns through {@link TickerColumns#REGISTRY}.
 */
public class Columns extends ArrayList<Column> {
	private static final long serialVersionUID = 1L;

	private final List<Integer> m_optionalIds = new ArrayList<Integer>();
	private final List<Integer> m_fixedIds = new ArrayList<Integer>();
	private final Map<Integer, List<Integer>> m_dependents = new HashMap<Integer, List<Integer>>();

	public Columns() {
	}

	public Columns(Collection<? extends Column> columns) {
		super(columns);
	}

	public static AppContext currentContext() {
		return AppContext.getInstance();
	}

	/** A new column for the id: a copy of the registered column, or a plain column. */
	static Column createColumn(int id) {
		Column registered = TickerColumns.REGISTRY.byId(id);
		return registered != null ? registered.copy() : new Column(id);
	}

	// ---------------------------------------------------------------- lookups

	public Column getColumn(int index) {
		return get(index);
	}

	public Column columnAt(int index) {
		return index >= 0 && index < size() ? get(index) : null;
	}

	public Column getColumnAt(int index) {
		return columnAt(index);
	}

	/** The column with the id, or null. */
	public Column byId(int id) {
		for (Column column : this) {
			if (column.getId() == id) {
				return column;
			}
		}
		return null;
	}

	public Column getById(int id) {
		return byId(id);
	}

	public Column findById(int id) {
		return byId(id);
	}

	/** The column for a scanner field's key, which is the column's id. */
	public Column getByKey(int key) {
		return byId(key);
	}

	/** The columns, in order, as a list of their own. */
	public List<Column> getAll() {
		return new ArrayList<Column>(this);
	}

	/** As {@link #getAll()}. */
	public List<Column> getAllColumns() {
		return getAll();
	}

	/** True when a column has the scanner field's key, which is the column's id. */
	public boolean containsKey(int key) {
		return getByKey(key) != null;
	}

	public Column getByTagId(int tagId) {
		for (Column column : this) {
			if (column.getTagId() == tagId) {
				return column;
			}
		}
		return null;
	}

	public boolean containsTag(int tagId) {
		return getByTagId(tagId) != null;
	}

	/**
	 * True when a column shows the tag whose id is written in the text.
	 */
	public boolean containsTag(String tagId) {
		for (Column column : this) {
			if (String.valueOf(column.getTagId()).equals(tagId)) {
				return true;
			}
		}
		return false;
	}

	public boolean containsId(int id) {
		return byId(id) != null;
	}

	public boolean contains(int id) {
		return containsId(id);
	}

	public boolean hasColumn(int id) {
		return containsId(id);
	}

	public int indexOfId(int id) {
		for (int i = 0; i < size(); i++) {
			if (get(i).getId() == id) {
				return i;
			}
		}
		return -1;
	}

	/** The ids (or other property) of all columns. */
	public IdSet collect(ColumnProperty property) {
		IdSet ids = new IdSet();
		for (Column column : this) {
			ids.add(column.getId());
		}
		return ids;
	}

	// ---------------------------------------------------------------- adding

	/** Adds the column for the id unless it is already present. */
	public boolean add(int id) {
		if (containsId(id)) {
			return false;
		}
		return add(createColumn(id));
	}

	public void addColumnId(int id) {
		add(id);
	}

	public void addById(int id) {
		add(id);
	}

	public void addColumn(Column column) {
		if (column != null && !containsId(column.getId())) {
			add(column.copy());
		}
	}

	public void addColumnType(Column column) {
		addColumn(column);
	}

	public void addAll(int[] ids) {
		for (int id : ids) {
			add(id);
		}
	}

	/** Adds the columns of another set. */
	public void addSpec(BaseColumnSpec spec) {
		for (int id : spec.columnIds()) {
			add(id);
		}
	}

	/** Adds a column the user may remove again. */
	public void addOptional(int id) {
		if (!m_optionalIds.contains(id)) {
			m_optionalIds.add(id);
		}
		add(id);
	}

	/** Adds a column that stays in place. */
	public void addFixed(int id) {
		if (!m_fixedIds.contains(id)) {
			m_fixedIds.add(id);
		}
		add(id);
		Column column = byId(id);
		if (column != null) {
			column.setFixed(true);
		}
	}

	/** Inserts the column for the id at the index, or moves it there if present. */
	public void insert(int id, int index) {
		Column column = byId(id);
		if (column == null) {
			column = createColumn(id);
		} else {
			remove(column);
		}
		add(Math.max(0, Math.min(index, size())), column);
	}

	/** Inserts a column first. */
	public void insert(Column column) {
		if (column != null && !containsId(column.getId())) {
			add(0, column.copy());
		}
	}

	/** Records columns that follow the given column when it is added or removed. */
	public void putDependents(int id, List<Integer> dependentIds) {
		m_dependents.put(id, new ArrayList<Integer>(dependentIds));
	}

	public List<Integer> getDependents(int id) {
		List<Integer> ids = m_dependents.get(id);
		return ids != null ? ids : new ArrayList<Integer>();
	}

	// ---------------------------------------------------------------- removing and moving

	/** Takes back what was customized: the optional columns go, the others stay in their order. */
	public void reset() {
		for (Integer id : new ArrayList<Integer>(m_optionalIds)) {
			removeById(id.intValue());
		}
	}

	/** Removes the column with the id and its dependents; true when it was present. */
	public boolean removeById(int id) {
		Column column = byId(id);
		if (column == null) {
			return false;
		}
		remove(column);
		for (int dependent : getDependents(id)) {
			removeById(dependent);
		}
		return true;
	}

	public void removeByIds(int[] ids) {
		for (int id : ids) {
			removeById(id);
		}
	}

	public void remove(int[] ids) {
		removeByIds(ids);
	}

	public void removeAllElements() {
		clear();
	}

	/** Hides the column with the id: it stays in the list but is not shown. */
	public void hide(int id) {
		Column column = byId(id);
		if (column != null) {
			column.setShown(false);
		}
	}

	/** Moves the column to the index. */
	public void move(Column column, int index) {
		if (remove(column)) {
			add(Math.max(0, Math.min(index, size())), column);
		}
	}

	/** Moves the column with the id to the index; nothing happens when it is absent. */
	public void moveColumn(int id, int index) {
		Column column = byId(id);
		if (column != null) {
			move(column, index);
		}
	}

	/** Replaces all columns by those of the other list. */
	public void setAll(Columns other) {
		clear();
		addAll(other);
	}

	/** A copy of the list with copies of the columns. */
	public Columns copy() {
		Columns copy = new Columns();
		for (Column column : this) {
			copy.add(column.copy());
		}
		copy.m_optionalIds.addAll(m_optionalIds);
		copy.m_fixedIds.addAll(m_fixedIds);
		copy.m_dependents.putAll(m_dependents);
		return copy;
	}

	/** Renders an order in these columns as plain text. */
	public ColumnsRenderer getRenderer() {
		return new ColumnsRenderer(this);
	}
}

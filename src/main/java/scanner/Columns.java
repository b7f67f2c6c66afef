package scanner;

import java.util.ArrayList;

/**
 * The columns of a scanner template, in display order, with the order of the sort.
 */
public class Columns extends ArrayList<Column> {
    private String m_sortOrder;

    /**
     * True while the template has no columns of its own and shows the default ones.
     */
    public boolean isDefault() {
        return isEmpty();
    }

    /**
     * The column with the key, or null.
     */
    public Column getColumn(int key) {
        for (Column column : this) {
            if (column.getKey() == key) {
                return column;
            }
        }
        return null;
    }

    public int getCount() {
        return size();
    }

    /**
     * "asc" or "desc"; null when the results are not sorted.
     */
    public String getSortOrder() {
        return m_sortOrder;
    }

    /**
     * Drops the sort of every column and of the list.
     */
    public void clearSort() {
        m_sortOrder = null;
        for (Column column : this) {
            column.setSortList(null);
        }
    }

    public Columns copy() {
        Columns copy = new Columns();
        copy.addAll(this);
        copy.m_sortOrder = m_sortOrder;
        return copy;
    }

    /**
     * Moves the column at one index to another; the others close up.
     */
    public void move(int from, int to) {
        if (from < 0 || from >= size()) {
            return;
        }
        Column column = remove(from);
        add(Math.max(0, Math.min(to, size())), column);
    }

    public void moveColumn(Column column, int to) {
        move(indexOf(column), to);
    }

    public void removeAt(int index) {
        if (index >= 0 && index < size()) {
            remove(index);
        }
    }

    /**
     * Removes the columns of the id.
     *
     * @return true if one was removed
     */
    public boolean removeById(int id) {
        boolean removed = false;
        for (int i = size() - 1; i >= 0; i--) {
            if (get(i).getId() == id) {
                remove(i);
                removed = true;
            }
        }
        return removed;
    }
}

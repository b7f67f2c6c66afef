package feature.activitymonitor.ui;

import java.util.Collection;
import java.util.List;

import jclient.ClientContext;

import jtable.row.RowFilter;

/**
 * The children of one row of an activity monitor tree, as a list.
 */
public interface TreeRowList extends RowView, Iterable<ClientContext> {
    boolean contains(Object id);

    void clear();

    ClientContext remove(int index);

    boolean remove(Object id);

    List<ClientContext> toList();

    int rowCount();

    int size();

    int indexOf(Object id);

    ClientContext get(int rowPos);

    /** The row of the list that stands for the element. */
    ClientContext resolveRow(ClientContext element);

    int append(ClientContext ci);

    int insert(int index, ClientContext ci);

    ClientContext findRow(String key);

    void insertRow(ClientContext parent, ClientContext child, int index);

    void setRowFlag(ClientContext key, boolean expand);

    Collection<ClientContext> select(RowFilter filter);
}

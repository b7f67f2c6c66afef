/*
 * List of row nodes whose four add methods store nothing: each one logs a warning and, where it
 * returns a value, returns false. set, remove and clear are not overridden here.
 */
package jtable.row;

import java.util.Collection;

import jutils.ErrorLog;

final class EmptyNodeList extends NodeList {

    @Override
    public void add(int index, RowNode element) {
        rejectModification();
    }

    @Override
    public boolean add(RowNode element) {
        return rejectModification();
    }

    @Override
    public boolean addAll(Collection<? extends RowNode> c) {
        return rejectModification();
    }

    @Override
    public boolean addAll(int index, Collection<? extends RowNode> c) {
        return rejectModification();
    }

    private boolean rejectModification() {
        ErrorLog.warn( "Modify EMPTY Node");
        return false;
    }
}

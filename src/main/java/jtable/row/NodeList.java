/*
 * ArrayList of row nodes whose add, addAll and set log a warning when given null but still store
 * it, so nulls can still enter the list. Each override otherwise defers to ArrayList and returns
 * its result.
 */
package jtable.row;

import java.util.ArrayList;
import java.util.Collection;

import jutils.ErrorLog;

/** Node list that warns when a null node is added or set. */
public class NodeList extends ArrayList<RowNode> {

    @Override
    public void add(int index, RowNode element) {
        if ( element == null) {
            ErrorLog.warn( "NULL can't be added");
        }
        super.add(index, element);
    }

    @Override
    public boolean add(RowNode element) {
        if ( element == null) {
            ErrorLog.warn( "NULL can't be added");
        }
        return super.add(element);
    }

    @Override
    public boolean addAll(Collection<? extends RowNode> c) {
        // contains(null) scans the whole collection first; one warning is logged however many
        // nulls it holds.
        boolean rc = c.contains( null);
        if (rc) {
            ErrorLog.warn( "NULL can't be added");
        }
        rc = super.addAll(c);
        return rc;
    }

    @Override
    public boolean addAll(int index, Collection<? extends RowNode> c) {
        boolean rc = c.contains( null);
        if (rc) {
            ErrorLog.warn( "NULL can't be added");
        }
        rc = super.addAll(index, c);
        return rc;
    }

    @Override
    public RowNode set(int index, RowNode element) {
        RowNode rc = element;
        if (rc == null) {
            ErrorLog.warn( "NULL can't be set");
        }
        // Returns the element that was replaced, as ArrayList.set does; rc holds the new element
        // only for the null check.
        rc = super.set(index, element);
        return rc;
    }
}

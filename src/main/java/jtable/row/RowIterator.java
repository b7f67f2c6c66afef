/*
 * Iterator over the owner's flat rows list, created once in the constructor; remove always throws
 * UnsupportedOperationException. TreeRows.iterator rebuilds that list before it creates one.
 */
package jtable.row;

import java.util.Iterator;

import jclient.ClientContext;

/** Read-only iterator over the displayed rows of a {@link TreeRows}. */
class RowIterator implements Iterator<ClientContext> {
    Iterator<ClientContext> delegate;
    final TreeRows owner;

    RowIterator( TreeRows owner) {
        this.owner = owner;
        delegate = this.owner.rows.iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public ClientContext next() {
        return delegate.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}

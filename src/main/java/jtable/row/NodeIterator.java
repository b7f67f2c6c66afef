package jtable.row;

import java.util.Iterator;
import java.util.NoSuchElementException;

import jclient.ClientContext;

/**
 * Read-only iterator over the identities of a node's children.
 */
class NodeIterator implements Iterator<ClientContext> {
    final RowNode owner;
    private int next;

    NodeIterator(RowNode owner) {
        this.owner = owner;
    }

    @Override
    public boolean hasNext() {
        return next < RowNode.childrenOf(owner).size();
    }

    @Override
    public ClientContext next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return RowNode.childrenOf(owner).get(next++).getIdentity();
    }
}

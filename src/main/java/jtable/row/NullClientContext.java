package jtable.row;

import jclient.ClientContext;

/**
 * The empty row: a marker that stands for no row.
 */
final class NullClientContext extends ClientContext {

    @Override
    public String toString() {
        return "EMPTY";
    }
}

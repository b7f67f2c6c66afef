package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns the secondary group on for each row it is given.
 */
final class SecondaryGroupOnAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.enableSecondaryGroup();
    }
}

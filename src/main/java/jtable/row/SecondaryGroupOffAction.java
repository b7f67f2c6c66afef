package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns the secondary group off for each row it is given.
 */
final class SecondaryGroupOffAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.disableSecondaryGroup();
    }
}

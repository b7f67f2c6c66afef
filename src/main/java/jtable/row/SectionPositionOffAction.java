package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns the section position off for each row it is given.
 */
final class SectionPositionOffAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.disableSectionPosition();
    }
}

package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Turns the section position on for each row it is given.
 */
final class SectionPositionOnAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.enableSectionPosition();
    }
}

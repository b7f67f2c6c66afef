package veldaren.frozentable;

import jclient.CustomTable;

/**
 * A frozen table panel of a table, whose frozen columns stay in view while the others scroll.
 */
public class FrozenTablePane extends FrozenTablePanel {

    public FrozenTablePane(CustomTable table) {
        super(table);
    }
}

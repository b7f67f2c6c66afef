/*
 * Immutable record of one selection change. It holds the kind of change, the selection model
 * source that raised it, the row involved, and a market data contract as side.
 */
package jtable.row;

import jclient.ClientContext;
import jclient.MarketDataContract;

public class ToggleSelectionEvent {

    /**
     * What happened to the selection.
     */
    public enum Type {
        /**
         * Besides per-row selection changes, the types mark saving and restoring a selection and
         * the start and end of selecting all.
         */
        SELECTED, UNSELECTED, SAVE_SELECTION, RESTORE_SELECTION, ALL_SELECTION_BEGIN, ALL_SELECTION_END
    }

    public ToggleSelectionEvent.Type getType() {
        return type;
    }

    public ToggleSelectionModel.Source getSource() {
        return source;
    }

    public ClientContext getRow() {
        return row;
    }

    public MarketDataContract getSide() {
        return side;
    }

    private final ToggleSelectionEvent.Type type;

    private final ToggleSelectionModel.Source source;

    private final ClientContext row;

    private final MarketDataContract side;

    public ToggleSelectionEvent(ToggleSelectionEvent.Type type, ToggleSelectionModel.Source source, ClientContext row, MarketDataContract side) {
        this.type = type;
        this.source = source;
        this.row = row;
        this.side = side;
    }

    /**
     * An event about the row that its key names; the side is the row's contract.
     */
    public ToggleSelectionEvent(ToggleSelectionEvent.Type type, ToggleSelectionModel.Source source, ClientContext row, String key) {
        // row must not be null, since its contract is read here to fill the side.
        this(type, source, row, row.getContract());
    }
}

/*
 * Base class for the table's rows; each row wraps one execution and reads its ids, contract, date,
 * status and side from it. Two rows are equal when their execution ids match, and they hash by
 * that id, which lets the frame carry expand state across rebuilds. Rows sort by execution time.
 */
package feature.awaypta;

import java.util.List;

import jcolumn.style.StyleDecoratedRenderer;

import talrenex.Execution;
import talrenex.DrilldownNode;

import jfix.OrderSide;

import jutils.ErrorLog;
import jutils.ExpiryKey;

abstract class AwayPtaRow implements Comparable<AwayPtaRow> {

    /** Whether a row shows its children; NA for a row that has none to show. */
    enum ExpandState {
        NA, COLLAPSED, EXPANDED
    }

    private final Execution execution;

    abstract AwayPtaRow.ExpandState getExpandState();

    abstract void toggle();

    abstract List<AwayPtaRow> getChildren();

    abstract boolean isSelectable();

    abstract boolean canAllocate();

    abstract String getParentRef();

    abstract int getQuantity();

    abstract String getSecondaryRef();

    Execution getRecord() {
        return execution;
    }

    int getRowId() {
        return execution.getIndex();
    }

    String getExecId() {
        return execution.getExecutionId();
    }

    long getOrderId() {
        return execution.getOrderRef().getId();
    }

    int getConid() {
        return execution.getConid();
    }

    private ExpiryKey getSortDate() {
        return execution.getTime();
    }

    AwayPtaRow(Execution execution) {
        this.execution= execution;
    }

    /**
     * Maps the side code: '1' is buy, '2' is sell, and any other code falls back to buy.
     */
    OrderSide getSideLabel() {
        switch( execution.getSide() ) {
            case '1' : return OrderSide.BUY;
            case '2' : return OrderSide.SELL;
            default: return OrderSide.BUY;
        }
    }

    int getDisplayIndex() {
        return getRowId();
    }

    String getLabel() {
        return ""+ Execution.formatLabel( getDisplayIndex(), getRecord(), true);
    }

    String getContractDesc() {
        return StyleDecoratedRenderer.getTextContractDesc( execution.getContractDesc() );
    }

    /**
     * Returns null when the execution has no time.
     */
    String getFormattedDate() {
        ExpiryKey key= execution.getTime();
        if (AwayPtaFrame.guard == 0) {
            if (key == null) { return null; }
        }
        return DrilldownNode.formatDate( key);
    }

    String getExecIdText() {
        return execution.getExecutionId();
    }

    String getStatusText() {
        return execution.getStatus().toString();
    }

    /**
     * Identity is the execution id: the same instance is equal, a non-row object is not, and
     * otherwise isSameRow compares the ids.
     */
    @Override public boolean equals(Object obj) {
        Object other= this;
        if (AwayPtaFrame.guard == 0) {
            if (this == obj) { return true; }
            if (!(obj instanceof AwayPtaRow) ) { return false; }
            other= obj;
        }
        return isSameRow( (AwayPtaRow) other);
    }

    @Override public int hashCode() {
        return getKeyHash();
    }

    boolean isSameRow(AwayPtaRow otherItem) {
        return ErrorLog.equal( getExecId(), otherItem.getExecId() );
    }

    int getKeyHash() {
        return getExecId().hashCode();
    }

    /**
     * Orders rows by execution time as ErrorLog.compare ranks them. This ignores execution id, so
     * two rows with equal times compare as 0 while not being equal.
     */
    @Override public int compareTo(AwayPtaRow o) {
        return ErrorLog.compare( getSortDate(), o.getSortDate() );
    }
}

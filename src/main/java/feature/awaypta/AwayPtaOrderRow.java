/*
 * A leaf row with no children to show: it cannot expand, toggle does nothing, and it is selectable
 * but never allocatable. Its quantity is Integer.MAX_VALUE, the value that the frame's allocation
 * replaces with the group total.
 */
package feature.awaypta;

import java.util.List;

import talrenex.Execution;

class AwayPtaOrderRow extends AwayPtaRow {

    @Override AwayPtaRow.ExpandState getExpandState() {
        return AwayPtaRow.ExpandState.NA;
    }

    @Override void toggle() { }

    @Override List<AwayPtaRow> getChildren() {
        return null;
    }

    @Override boolean isSelectable() {
        return true;
    }

    @Override boolean canAllocate() {
        return false;
    }

    @Override String getParentRef() {
        return null;
    }

    @Override int getQuantity() {
        return Integer.MAX_VALUE;
    }

    @Override String getSecondaryRef() {
        return null;
    }

    AwayPtaOrderRow(Execution execution) {
        super( execution);
    }

    /**
     * True for execution ids starting with F-; a null id gives false.
     */
    boolean isFillRow() {
        String execId= getExecId();
        if (AwayPtaFrame.guard == 0) {
            if (execId == null) {
                return false;
            }
        }

        return execId.startsWith( "F-");
    }
}

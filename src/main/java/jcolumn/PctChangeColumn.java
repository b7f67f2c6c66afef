/*
 * Order column that shows and edits the allocation percentage of a row's quote. On every path, the
 * feature config's onDemandFAAllocation flag picks the parameter set. When the flag is on, the
 * quote's on-demand parameters are used through the on-demand controller. When it is off, the
 * quote's own allocation parameters are used and committed through FAController. Editing requires
 * a non-empty, unsubmitted, non-external quote with valid parameters. Visibility also depends on
 * the row flavour and on whether the effective parameters use percentages.
 */
package jcolumn;

import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Quote;
import jclient.RowData;
import jcolumn.quotedetails.IQuoteDetailsSize;
import app.allocation.AllocationHandler;
import app.allocation.FAController;
import jfa.allocations.AllocationParams;
import jfa.profiles.AllocationProfile;
import jfix.FixOrderState;
import jtable.basic.ClientTableModel;
import jtable.basic.MiscCellEditor;
import jutils.ErrorLog;
import trader.common.tag.TagLabel;
import trader.common.tag.TimeTagLabels;
import trader.order.OrderSource;
import trader.permticket.flowline.FlowLineOrderEditorFlavour;

public class PctChangeColumn extends OrderColumn implements IQuoteDetailsSize {

    @Override
    public TagLabel getTag() {
        return TimeTagLabels.PERCENT_ALLOCATION;
    }

    /**
     * Package-private, so only code in jcolumn creates this column.
     */
    PctChangeColumn() {
        super( 3080, ColumnKind.PCT_CHANGE);
        setAlignment( SwingConstants.RIGHT);
    }

    @Override
    public void init( AppContext ctx, Layout pageColumnLayout, int modelIndex) {
        // The modelIndex argument is replaced by 3080, the same id the constructor uses.
        super.init( ctx, pageColumnLayout, 3080);
       setTitle(TimeTagLabels.PERCENT_ALLOCATION.getText());
    }

    @Override
    protected void initCellEditor() {
        cellEditor = MiscCellEditor.DEFAULT;
    }

    /**
     * Return the allocation percentage of the row's quote
     */
    @Override
    public Object getCellValue( RowData rowData) {
        Quote q = rowData.getQuote();
        // empty quotes don't show this value
        if ( Quote.isEmpty( q)) return null;
        // The same flag check appears in isCellEditable and setCellValue, so display, editing and
        // saving all work on one parameter set.
        AllocationParams params = getContext().getFeatureConfig().onDemandFAAllocation()
                ? q.getOnDemandAllocationParams()
                : q.getAllocationParams();
        // Invalid or missing parameters leave the cell blank instead of showing a stale
        // percentage.
        return AllocationParams.isValid( params) ? params.getPercentage() : null;
    }

    /**
     * Return tool tip for the allocation percentage column
     */
    @Override
    public String getToolTip( ClientTableModel model, Object value, MouseEvent e) {
        // indirectly find the underlying quote
        Quote q = ((RowData) value).getQuote();
        // empty quotes don't show this value
        if ( Quote.isEmpty( q)) return null;
        AllocationProfile accountAlloc = q.getAllocationProfile();
        // The tooltip is the allocation profile's description, or null when the quote has no
        // profile.
        return accountAlloc == null ? null : q.getAllocationProfile().getDescription();
    }

    /**
     * Return true if the allocation percentage cell editor should be shown.
     */
    @Override
    public boolean isCellEditable( ClientTableModel model, Object value) {
        // indirectly find the underlying quote
        Quote q = ((RowData) value).getQuote();

        // empty quotes don't show this value
        return !Quote.isEmpty( q) && ( q.getFixState() == FixOrderState.UNSUBMITTED)
                && ( q.getSource() != OrderSource.EXTERNAL)
                && ( getContext().getFeatureConfig().onDemandFAAllocation()
                ? AllocationParams.isValid( q.getOnDemandAllocationParams())
                : AllocationParams.isValid( q.getAllocationParams()));
    }

    /**
     * Handle edit of the allocation percentage
     */
    @Override
    public void setCellValue( ClientTableModel model, Object value, Object newValue) {
        // indirectly find the underlying quote
        Quote q = ((RowData) value).getQuote();
        // Only a String or null gets through; a null value reaches setPercentage unchanged through
        // the cast.
        if ( !( newValue instanceof String) && ( newValue != null)) {
            ErrorLog.warning( "Unexpected value type:" + newValue);
            return;
        }
        AppContext ctx = getContext();

        // On-demand path: the controller supplies the parameters and then refreshes the row, with
        // no commit call.
        if( ctx.getFeatureConfig().onDemandFAAllocation()) {
            AllocationHandler faController = ctx.getFeatureConfig().onDemandFAAllocationController();

            faController.getParams(q).setPercentage( ( String) newValue);
            faController.refresh((RowData) value);
        }

        else {
            // Regular path: the change is written to the quote's own parameters and then
            // committed.
            q.getAllocationParams().setPercentage( ( String) newValue);
            // commit change
            FAController.commit( q);
        }
    }

    @Override
    public String getColumnHeader( ClientTableModel model) {
        // The header tag is switched to PERCENT_HEADER on every header request, while the title
        // set in init stays PERCENT_ALLOCATION.
        setTitleTag(TimeTagLabels.PERCENT_HEADER);
        return super.getColumnHeader( model);
    }

    /**
     * Return true if the allocation percentage column should be shown
     */
    @Override
    public boolean isShown( RowData rd) {
        // A null row is treated as an empty quote, but the flavour check below still receives the
        // null row.
        final Quote q = rd == null ? Quote.EMPTY : rd.getQuote();
        if( ! FlowLineOrderEditorFlavour.allowAllocationColumns( rd)) {
            return false;
        }
        AllocationParams allocParams;

        // Empty and external quotes have no parameters worth checking, so the column stays shown
        // for them once the flavour allows it.
        if( Quote.isEmpty( q)
            || q.getSource() == OrderSource.EXTERNAL) {
            return true;
        }

        // This uses the effective parameters, not the flag-selected set; null parameters hide the
        // column.
        allocParams = q.getEffectiveAllocationParams();
        if( allocParams == null) return false;
        return allocParams.usesPercentages();
    }
}

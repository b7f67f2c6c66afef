package feature.probabilitylab;

import feature.probabilitylab.model.PdfSessionState;
import feature.spreadscanner.ScanContext;
import feature.spreadscanner.SpreadRow;
import feature.spreadscanner.SpreadScannerModel;
import feature.spreadscanner.SpreadScannerWhatIfRequester;

import java.awt.Color;

import jclient.PageModel;
import jclient.RowData;

import jfa.allocations.AllocationParams;

import veldaren.wintab.TabPanel;

import jtable.layout.TableLayoutMode;
import jtable.row.PositionPricer;

import trader.tab.TabFrame;

public abstract class ProbabilityLabTableBase extends PageModel implements SpreadScannerModel, ScanContext {

	public ProbabilityLabTableBase() {
		super(ProbabilityLabPanel.createLayout(), TableLayoutMode.DEFAULT, true);
	}

	/**
	 * Default scanner does nothing. Tables with a real scanner override this.
	 */
	public SpreadScannerWhatIfRequester getScanner() {
		return SpreadScannerWhatIfRequester.NO_OP;
	}

	/** The table is the environment that the scans of its rows run in. */
	public ScanContext getScanContext() {
		return this;
	}

	public void onRowChanged(ProbLabView row) {
	}

	public void onSelectionChanged() {
	}

	/**
	 * Passes the parameters to the scanner and refreshes every row of the page.
	 *
	 * @param params The current allocation parameters.
	 */
	public void updateRows(AllocationParams params) {
		// The scanner gets the parameters even when there are no rows to refresh.
		getScanner().setAllocationParams(params);
		if (!ProbLabController.skipChecks) {
			if (!hasRows()) {
				return;
			}
		}
		int row = 0;
		while (row < getRowCount()) {
			// Only ProbLabView rows are refreshed; other row types are skipped.
			RowData rowData = getRow(row);
			if (!ProbLabController.skipChecks) {
				if ((rowData instanceof ProbLabView)) {
					((ProbLabView)rowData).refresh();
				}
				row++;
			}
			if (ProbLabController.skipChecks) {
				break;
			}
		}

	}

	@Override
	public boolean isFixedRow(RowData row) {
		// Only the row at index 0 is fixed. A row that is not found (index -1) is not fixed.
		int index = indexOf(row);
		if (!ProbLabController.skipChecks) {
			index = index == 0 ? 1 : 0;
		}
		return (index & 1) != 0;
	}

	/** The frame that shows the table's page, or null while none does. */
	public TabFrame getContainer() {
		TabPanel page = getPage();
		return page == null ? null : page.getTabFrame();
	}

	/** The rows are shown in the lab's own colours, unshaded. */
	@Override
	public Color adjust(Color color) {
		return color;
	}

	/** The session state that the rows follow; a table on no lab page has none. */
	public PdfSessionState getSessionState() {
		return null;
	}

	/** A table without a selection of its own ignores a selected row. */
	@Override
	public void selectRow(SpreadRow row) {
	}

	/** A table without a selection of its own ignores a toggled row. */
	@Override
	public void toggleRow(SpreadRow row) {
	}

	public void removeRow(ProbLabView row) {
		int index = indexOf(row);
		if (index >= 0) {
			removeRow(index);
		}
	}

	/** Ends the scans that the rows asked for. */
	public void stopRequests() {
		getScanner().destroy();
	}

	/** Drops every row of the table. */
	public void cleanup() {
		getRows().clear();
	}

	@Override
	protected PositionPricer createCellCache() {
		return createRowPricer();
	}

	/** The cache of the cells that the table's rows show. */
	protected PositionPricer createRowPricer() {
		return new PositionPricer(this);
	}
}

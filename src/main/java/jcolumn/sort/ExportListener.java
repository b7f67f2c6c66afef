package jcolumn.sort;

/**
 * Waits for the market data that an export needs: it ends the wait of an export's progress and
 * tells whether the export was stopped meanwhile.
 */
public interface ExportListener {

	/** The data that the progress waits for arrived, or the wait ran out. */
	void onExportFinished(ExportProgress progress);

	boolean isStopped();
}

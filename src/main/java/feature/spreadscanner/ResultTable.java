package feature.spreadscanner;

/**
 * Shows the results of a scan: the page model that holds them and the view that is refreshed
 * after each one.
 */
public interface ResultTable {

	SpreadScannerPageModel getModel();

	void refresh();
}

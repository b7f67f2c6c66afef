package scanner;

import belvalio.ScannerContent;

import scanner.filter.ui.IFilterUI;

/**
 * The source of the scan that a table shows: its content, the view of its filters and the scanner
 * parameters that it runs with.
 */
public interface ScanSource {
    /** The content of the scan; null while there is none. */
    ScannerContent getScannerContent();

    /** The view of the scan's filters; null when the table offers none. */
    IFilterUI.FilterView getFilterView();

    /** The scanner parameters of the scan; null while there is no scan. */
    ScanParameterResponse getParameterResponse();
}

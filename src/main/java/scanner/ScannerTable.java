package scanner;

import jclient.CustomTable;
import jclient.PageModel;

/**
 * The table of a scanner panel: it shows the rows of the panel's scanner view.
 */
public class ScannerTable extends CustomTable {
    private static final long serialVersionUID = 1L;

    public ScannerTable(PageModel model) {
        super(model);
    }
}

package scanner;

import jclient.Page;

/**
 * The page that shows the results of a market scanner.
 */
public interface ScannerPage extends Page {
}

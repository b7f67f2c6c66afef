package scanner.similarproducts;

import java.util.ArrayList;

import belvalio.ScannerContent;

/**
 * The scans that find products similar to a contract, as the user's settings keep them.
 */
public class SimilarProductsScanList extends ArrayList<ScannerContent> {
    private static final long serialVersionUID = 1L;
}

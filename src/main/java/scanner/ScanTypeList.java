package scanner;

import java.util.ArrayList;

/**
 * The scan types of the scanner parameters.
 */
public class ScanTypeList extends ArrayList<ScanType> {
}

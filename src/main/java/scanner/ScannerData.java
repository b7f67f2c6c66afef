package scanner;

import java.util.Map;

/**
 * The scan values of one instrument, by column name.
 */
public class ScannerData extends Contract {
    public ScannerData(Map<String, String> values) {
        super(values);
    }
}

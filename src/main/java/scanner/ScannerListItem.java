package scanner;

/**
 * An entry of the lists of the scanner parameters, with its code and its name.
 */
public interface ScannerListItem {
    String getCode();

    String getName();
}

package scanner.sidecar.vehicle;

import feature.font.FontType;

import jutils.ArString;

import scanner.filter.SimpleFilter;

/**
 * Supplies values, a filter and a font type to the scanner UI.
 */
public interface ScannerFilterSource {

    String lookup(String classValue);

    SimpleFilter getFilter();

    /**
     * Takes the class value first and the key second; implementations must keep this order.
     */
    boolean matches(String classValue, String classKey);

    ArString getValues();

    FontType getFontType();
}

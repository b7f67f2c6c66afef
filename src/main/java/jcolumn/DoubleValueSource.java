/*
 * Single-method source that reads one double value from a display row.
 */
package jcolumn;

import jclient.DisplayRow;

public interface DoubleValueSource {

    double getValue(DisplayRow onDisplayRow);
}

package scanner.sidecar;

import jclient.CellValue;

/**
 * The cell values that a sidecar row model keeps, by column id.
 */
public interface SidecarValues {
    /** The value of the column with the id, or null when there is none. */
    CellValue lookup(int columnId);
}

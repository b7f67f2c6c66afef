package scanner.sidecar;

import java.util.Comparator;

import scanner.sidecar.vehicle.ScannerSort;

/**
 * Orders sorts by their priority, the most important first.
 */
class ScannerSortComparator implements Comparator<ScannerSort> {
    @Override
    public int compare(ScannerSort a, ScannerSort b) {
        return Integer.compare(a.getPriority(), b.getPriority());
    }
}

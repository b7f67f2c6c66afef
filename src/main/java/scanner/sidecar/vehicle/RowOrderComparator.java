/*
 * Orders vehicle rows so that rows without a contract come before rows with one. Among rows equal
 * in that respect, unpinned rows come before pinned ones. All other pairs compare equal.
 */
package scanner.sidecar.vehicle;

import java.util.Comparator;

final class RowOrderComparator implements Comparator<VehicleRow> {
    @Override
    public int compare(final VehicleRow r1, final VehicleRow r2) {
        final boolean p1 = r1.getVehicle().isPinned();
        final boolean c1 = r1.getVehicle().getContract() != null;
        final boolean p2 = r2.getVehicle().isPinned();
        final boolean c2 = r2.getVehicle().getContract() != null;
        int result = 0;
        // Contract status decides first, so a pinned row without a contract sorts before an
        // unpinned row with one.
        if (c1 != c2) {
            result = (c1 ? 1 : -1);
        }
        if (result == 0 && p1 != p2) {
            result = (p1 ? 1 : -1);
        }
        return result;
    }
}

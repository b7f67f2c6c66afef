package talrenex;

import java.util.List;

/**
 * The positions of a partition, by marker.
 */
public interface PositionTable {

    List<MarkerPosition> positionsAt(int markerId);

    /** The markers that the table holds positions at. */
    List<Integer> markerIds();
}

package feature.probabilitylab.model;

import feature.probabilitylab.positions.PositionsView;

/**
 * The positions views that charts start from. DEFAULT is none: a chart that is not opened from a
 * lab tab lists its positions in no table.
 */
public final class PositionsViews {
    public static final PositionsView DEFAULT = null;

    private PositionsViews() {
    }
}

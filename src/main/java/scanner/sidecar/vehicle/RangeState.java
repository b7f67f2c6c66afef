package scanner.sidecar.vehicle;

/**
 * What the range control beside a histogram holds: the selected range.
 */
public class RangeState {
    private final RangeValue m_range;

    RangeState(RangeValue range) {
        m_range = range;
    }

    public RangeValue getRange() {
        return m_range;
    }
}

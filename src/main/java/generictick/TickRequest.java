package generictick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A request for generic ticks of one contract.
 */
public final class TickRequest {
    private final int m_conid;
    private final List<GenericTick> m_ticks;

    public TickRequest(int conid, List<GenericTick> ticks) {
        m_conid = conid;
        m_ticks = Collections.unmodifiableList(new ArrayList<GenericTick>(ticks));
    }

    @Override
    public String toString() {
        return m_conid + " " + m_ticks;
    }
}

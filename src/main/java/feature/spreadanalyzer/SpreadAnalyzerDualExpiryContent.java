package feature.spreadanalyzer;

import com.ib.jolt.ref.time.Expiry;

import java.awt.Color;
import java.util.Collection;

import jclient.MarketDataContract;

/**
 * Content that draws the positions at two expiries: the front one, the content's expiry, in the
 * top plot and, when shown, the back one in the bottom plot.
 */
public class SpreadAnalyzerDualExpiryContent extends SpreadAnalyzerContentMulti {
    private static final long serialVersionUID = 1L;

    /** The two plots and the measure each shows at first. */
    public enum SubPlot {
        TOP(DataType.PnL), BOTTOM(DataType.Delta);

        private final DataType m_defaultType;

        SubPlot(DataType defaultType) {
            m_defaultType = defaultType;
        }

        public DataType defaultType() {
            return m_defaultType;
        }
    }

    private Expiry m_backExpiry;
    private boolean m_secondExpiryVisible;

    @Override
    public Type getType() {
        return Type.DUAL_EXPIRY;
    }

    public Expiry frontExpiry() {
        return getExpiry();
    }

    public Expiry backExpiry() {
        return m_backExpiry;
    }

    public void setBackExpiry(Expiry backExpiry) {
        m_backExpiry = backExpiry;
    }

    public boolean isSecondExpiryVisible() {
        return m_secondExpiryVisible;
    }

    public void setSecondExpiryVisible(boolean visible) {
        m_secondExpiryVisible = visible;
    }

    /** Adds the spreads to draw, each in a thin white line. */
    public void setSpreads(Collection<MarketDataContract> spreads) {
        for (MarketDataContract spread : spreads) {
            addContract(spread, Color.WHITE, 1, false);
        }
    }

    /** Carries the expiries and the plots shown into the other content. */
    public void copyStateTo(SpreadAnalyzerDualExpiryContent other) {
        other.setExpiry(getExpiry());
        other.setDataType(getDataType());
        other.m_backExpiry = m_backExpiry;
        other.m_secondExpiryVisible = m_secondExpiryVisible;
    }
}

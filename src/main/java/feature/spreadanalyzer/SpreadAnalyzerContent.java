package feature.spreadanalyzer;

import java.awt.Color;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import calvarel.ia.PriceScan;
import calvarel.ia.PriceScanIf;

import com.ib.jolt.ref.time.Expiry;

import elradex.RiskNavServices;

import feature.derivatives.InstrumentKey;
import feature.performance.PerformanceDetailsType;

import feature.font.FontType;

import jclient.MarketDataContract;

import psagg.AggregatedPricescanResponseIf.AggregatedPriceScanIf;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * What a spread analyzer shows: the contracts drawn with their colour, line width and weight, the
 * measure plotted, the expiry, the title and the defaults that the analysis starts from.
 */
public abstract class SpreadAnalyzerContent implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The kinds of content. */
    public enum Type {
        MULTI, DUAL_EXPIRY, MULTI_PDF
    }

    /**
     * The measures that the analyzer plots over the underlying price. The aggregated scan holds
     * the value; delta and gamma are its first and second derivative by the underlying price, and
     * a scan of value alone holds no theta or vega.
     */
    public enum DataType {
        PnL(TimeTagLabels.VALUE, PriceScanIf.PriceScanType.PS_TYPE_PS),
        Delta(TimeTagLabels.DELTA, PriceScanIf.PriceScanType.PS_TYPE_DELTA),
        Gamma(TimeTagLabels.GAMMA, PriceScanIf.PriceScanType.PS_TYPE_GAMMA),
        Theta(TimeTagLabels.THETA, PriceScanIf.PriceScanType.PS_TYPE_THETA),
        Vega(TimeTagLabels.VEGA, PriceScanIf.PriceScanType.PS_TYPE_VEGA);

        private final ActionTag m_label;
        private final PriceScanIf.PriceScanType m_scanType;

        DataType(ActionTag label, PriceScanIf.PriceScanType scanType) {
            m_label = label;
            m_scanType = scanType;
        }

        public String label() {
            return m_label.getText();
        }

        /** This measure over the underlying prices of the scan; null when there is no scan. */
        public PriceScanIf scan(AggregatedPriceScanIf info) {
            PriceScanIf value = info == null ? null : info.getValueScan();
            if (value == null || this == PnL) {
                return value;
            }
            int n = value.size();
            double[] xs = new double[n];
            double[] ys = new double[n];
            for (int i = 0; i < n; i++) {
                xs[i] = value.get(i).x;
                ys[i] = value.get(i).y;
            }
            if (this == Delta) {
                return new PriceScan(m_scanType, xs, derivative(xs, ys));
            }
            if (this == Gamma) {
                return new PriceScan(m_scanType, xs, derivative(xs, derivative(xs, ys)));
            }
            return new PriceScan(m_scanType, new double[0], new double[0]);
        }

        /** Central differences inside, one-sided at the ends. */
        private static double[] derivative(double[] xs, double[] ys) {
            int n = xs.length;
            double[] d = new double[n];
            for (int i = 0; i < n; i++) {
                int lo = Math.max(0, i - 1);
                int hi = Math.min(n - 1, i + 1);
                d[i] = hi == lo ? 0 : (ys[hi] - ys[lo]) / (xs[hi] - xs[lo]);
            }
            return d;
        }
    }

    /** How a contract is drawn. */
    static final class ContractStyle implements Serializable {
        private static final long serialVersionUID = 1L;
        final Color color;
        final int width;
        final boolean bold;

        ContractStyle(Color color, int width, boolean bold) {
            this.color = color;
            this.width = width;
            this.bold = bold;
        }
    }

    private final Map<MarketDataContract, ContractStyle> m_contracts = new LinkedHashMap<MarketDataContract, ContractStyle>();
    private DataType m_dataType = DataType.PnL;
    private Expiry m_expiry;
    private String m_title = "";
    private boolean m_editable = true;
    private FontType m_fontType = FontType.MOSAIC;
    private RiskNavServices.IaClientId m_clientId;
    private Double m_baseValue;
    private SpreadAnalyzerDefaults m_defaults = SpreadAnalyzerDefaults.getDefaults();
    private SpreadAnalyzerDefaults m_contractDefaults;
    private SpreadAnalyzerSettings m_settings = m_defaults.getSettings();

    public abstract Type getType();

    public boolean isFlagged() {
        return false;
    }

    /** Adds the contract to draw, or changes how it is drawn. */
    public void addContract(MarketDataContract contract, Color color, int width, boolean bold) {
        synchronized (m_contracts) {
            m_contracts.put(contract, new ContractStyle(color, width, bold));
        }
    }

    /** A contract whose data the analysis draws on, drawn like the others. */
    public void addDataSource(MarketDataContract contract, Color color, int width, boolean bold) {
        addContract(contract, color, width, bold);
    }

    public boolean accepts(MarketDataContract contract) {
        synchronized (m_contracts) {
            return m_contracts.containsKey(contract);
        }
    }

    public int getContractCount() {
        synchronized (m_contracts) {
            return m_contracts.size();
        }
    }

    public Map<MarketDataContract, ContractStyle> getContracts() {
        synchronized (m_contracts) {
            return new LinkedHashMap<MarketDataContract, ContractStyle>(m_contracts);
        }
    }

    /** Removes the contracts. */
    public void clear() {
        synchronized (m_contracts) {
            m_contracts.clear();
        }
    }

    public DataType getDataType() {
        return m_dataType;
    }

    public void setDataType(DataType dataType) {
        m_dataType = dataType;
    }

    public Expiry expiry() {
        return m_expiry;
    }

    public Expiry getExpiry() {
        return m_expiry;
    }

    public void setExpiry(Expiry expiry) {
        m_expiry = expiry;
    }

    public String getTitle() {
        return m_title;
    }

    public void setTitle(String title) {
        m_title = title;
    }

    public void setEditable(boolean editable) {
        m_editable = editable;
    }

    public FontType getFontType() {
        return m_fontType;
    }

    public void setFontType(FontType fontType) {
        m_fontType = fontType;
    }

    public void setClientId(RiskNavServices.IaClientId clientId) {
        m_clientId = clientId;
    }

    public void setBaseValue(Double baseValue) {
        m_baseValue = baseValue;
    }

    public void setDefaults(SpreadAnalyzerDefaults defaults) {
        m_defaults = defaults;
    }

    public void setContractDefaults(SpreadAnalyzerDefaults contractDefaults) {
        m_contractDefaults = contractDefaults;
    }

    /** The settings of the analysis, as refresh last took them from the defaults. */
    public SpreadAnalyzerSettings getSettings() {
        return m_settings;
    }

    /** Takes the settings from the defaults: the contract's over the general ones. */
    public void refresh() {
        m_settings = m_contractDefaults != null ? m_contractDefaults.getSettings() : m_defaults.getSettings();
    }

    /** The details that the content's charts show. */
    public PerformanceDetailsType detailsType() {
        return PerformanceDetailsType.REGULAR;
    }

    /** The share of the price that the domain spans to each side; null when the settings give none. */
    public Double rangePercent() {
        SpreadAnalyzerSettings settings = m_settings;
        return settings == null || !(settings.getRange() > 0) ? null : Double.valueOf(settings.getRange());
    }

    /** The contract drawn under the key; null when the content draws none. */
    public MarketDataContract dataFor(InstrumentKey key) {
        for (MarketDataContract contract : getContracts().keySet()) {
            if (key != null && contract.getConid() == key.getContractId()) {
                return contract;
            }
        }
        return null;
    }

    /** The key of the underlying of the first contract drawn; null without contracts. */
    public InstrumentKey underlyingKey() {
        for (MarketDataContract contract : getContracts().keySet()) {
            MarketDataContract underlying = contract.getUnderlying();
            MarketDataContract c = underlying == null || underlying.getConid() == 0 ? contract : underlying;
            return InstrumentKey.obtain(c.getConid(), c.getSymbol(), c.getSecType(), "");
        }
        return null;
    }

    /** This content as one that draws several contracts. */
    public SpreadAnalyzerContentMulti asMulti() {
        if (this instanceof SpreadAnalyzerContentMulti) {
            return (SpreadAnalyzerContentMulti) this;
        }
        return copyTo(new SpreadAnalyzerContentMulti());
    }

    /** Copies this content's state into the other one and returns it. */
    public <T extends SpreadAnalyzerContent> T copyTo(T struct) {
        SpreadAnalyzerContent target = struct;
        synchronized (m_contracts) {
            target.m_contracts.clear();
            target.m_contracts.putAll(m_contracts);
        }
        target.m_dataType = m_dataType;
        target.m_expiry = m_expiry;
        target.m_title = m_title;
        target.m_editable = m_editable;
        target.m_fontType = m_fontType;
        target.m_clientId = m_clientId;
        target.m_baseValue = m_baseValue;
        target.m_defaults = m_defaults;
        target.m_contractDefaults = m_contractDefaults;
        target.m_settings = m_settings;
        return struct;
    }
}

package ia.altatec;

import app.altatec.chart.ExportOption;

import com.ib.nia.omed.model.DomainRange;
import com.ib.nia.omed.model.PriceShiftSettings;

import feature.volatilitylab.base.AbstractExpiriesSetting;
import feature.volatilitylab.base.ExchangeSelectionSetting;

import ia.altatec.model.ForwardCurve;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import jclient.MarketDataContract;

import belvalio.SingleSelectionSetting;

import veldaren.wintab.WintabECContextContent;

/**
 * The saved state of an option modeling window: the selections of exchange, option class (base
 * asset), rate (currency) and expiries, the imported fits, the forward curves last shown, and the
 * chart options.
 */
public class AltaTecContent extends WintabECContextContent {

    private final AbstractExpiriesSetting expiriesSetting = new AbstractExpiriesSetting();
    private ExchangeSelectionSetting exchangeSetting = new ExchangeSelectionSetting();
    private SingleSelectionSetting optionSetting = new SingleSelectionSetting();
    private SingleSelectionSetting rateSetting = new SingleSelectionSetting();
    private final Map<String, ImportedFit> importedFits = new LinkedHashMap<>();
    private ForwardCurve curves = ForwardCurve.EMPTY;
    private int underlyingConid;
    private boolean loaded;
    private boolean strikeAxisShared;
    private boolean relativeToForward;
    private boolean showLegend = true;
    private boolean highlightNearCursor = true;
    private ToolTipMode toolTipMode = ToolTipMode.POINT;
    private Set<ExportOption> exportOptions = EnumSet.noneOf(ExportOption.class);
    private final PriceShiftSettings priceShiftSettings = new PriceShiftSettings();
    private final VolPriceChoiceSelection volPriceChoices = new VolPriceChoiceSelection();
    private DomainRange.Mode domainRangeMode = DomainRange.Mode.FULL;
    private final Selection selection = new Selection();

    public AbstractExpiriesSetting getExpiriesSetting() {
        return expiriesSetting;
    }

    public ExchangeSelectionSetting getExchangeSetting() {
        return exchangeSetting;
    }

    public ExchangeSelectionSetting exchangeSetting() {
        return exchangeSetting;
    }

    /** The selection of the option class, by base asset. */
    public SingleSelectionSetting getOptionSetting() {
        return optionSetting;
    }

    public SingleSelectionSetting baseSetting() {
        return optionSetting;
    }

    /** The selection of the interest rate, by currency. */
    public SingleSelectionSetting getRateSetting() {
        return rateSetting;
    }

    public SingleSelectionSetting currencySetting() {
        return rateSetting;
    }

    /** The imported fits by the canonical path of their file. */
    public Map<String, ImportedFit> getImportedFits() {
        return importedFits;
    }

    /** The forward curves of the expiries last shown. */
    public ForwardCurve getCurves() {
        return curves;
    }

    public void setCurves(ForwardCurve curves) {
        this.curves = curves;
    }

    /**
     * Whether the content belongs to the contract. The content follows one underlying: asked
     * about another, it takes that one over and answers false, so the caller resets it.
     */
    public boolean matchesUnderlying(MarketDataContract contract) {
        int conid = contract.conid();
        boolean same = conid == underlyingConid;
        underlyingConid = conid;
        return same;
    }

    /**
     * Drops the selections of the previous underlying; the chart options of the window stay.
     */
    public void resetFrom(AltaTec.Frame window) {
        exchangeSetting = new ExchangeSelectionSetting();
        optionSetting = new SingleSelectionSetting();
        rateSetting = new SingleSelectionSetting();
        expiriesSetting.updateFrom(new AbstractExpiriesSetting());
        selection.restore(new java.util.TreeSet<>());
        curves = ForwardCurve.EMPTY;
    }

    public void applyExchangeDefaults(AltaTecContent target) {
        target.exchangeSetting.setSelected(exchangeSetting.getSelected());
    }

    public void applyOptionDefaults(AltaTecContent target) {
        target.optionSetting.setSelected(optionSetting.getSelected());
    }

    public void applyRateDefaults(AltaTecContent target) {
        target.rateSetting.setSelected(rateSetting.getSelected());
    }

    public void applyExpiryDefaults(AltaTecContent target) {
        target.expiriesSetting.updateFrom(expiriesSetting);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isStrikeAxisShared() {
        return strikeAxisShared;
    }

    public void setStrikeAxisShared(boolean strikeAxisShared) {
        this.strikeAxisShared = strikeAxisShared;
    }

    public boolean isRelativeToForward() {
        return relativeToForward;
    }

    public void setRelativeToForward(boolean relativeToForward) {
        this.relativeToForward = relativeToForward;
    }

    public boolean isShowLegend() {
        return showLegend;
    }

    public void setShowLegend(boolean showLegend) {
        this.showLegend = showLegend;
    }

    public boolean isHighlightNearCursor() {
        return highlightNearCursor;
    }

    public void setHighlightNearCursor(boolean highlightNearCursor) {
        this.highlightNearCursor = highlightNearCursor;
    }

    public ToolTipMode getToolTipMode() {
        return toolTipMode;
    }

    public void setToolTipMode(ToolTipMode toolTipMode) {
        this.toolTipMode = toolTipMode;
    }

    public Set<ExportOption> getExportOptions() {
        return exportOptions;
    }

    /** A null set stands for no export options. */
    public void setExportOptions(Set<ExportOption> exportOptions) {
        this.exportOptions = exportOptions == null ? EnumSet.noneOf(ExportOption.class) : exportOptions;
    }

    /** The export options that a chart export writes with. */
    public Set<ExportOption> exportSettings() {
        return exportOptions;
    }

    public PriceShiftSettings getPriceShiftSettings() {
        return priceShiftSettings;
    }

    /** The volatility prices the charts show. */
    public VolPriceChoiceSelection getVolPriceChoices() {
        return volPriceChoices;
    }

    /** The strike range the charts show. */
    public DomainRange.Mode getDomainRangeMode() {
        return domainRangeMode;
    }

    public void setDomainRangeMode(DomainRange.Mode domainRangeMode) {
        this.domainRangeMode = domainRangeMode;
    }

    /** The expiries last offered for the selected option class. */
    public Selection getSelection() {
        return selection;
    }

    /**
     * The expiries that the selections of the content lead to; a new derivative list restores
     * them.
     */
    public static final class Selection {
        private final Set<String> expiries = new java.util.TreeSet<>();

        public synchronized void restore(Set<String> items) {
            expiries.clear();
            expiries.addAll(items);
        }

        public synchronized Set<String> getExpiries() {
            return new java.util.TreeSet<>(expiries);
        }
    }
}

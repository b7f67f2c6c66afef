package ia.altatec.view;

import feature.volatilitylab.base.AbstractExpiriesSetting;
import feature.volatilitylab.base.ExchangeSelectionSetting;

import ia.altatec.AltaTecContent;

import belvalio.SingleSelectionSetting;

/**
 * The parts of a classic tab's content that are kept for its underlying, read from the content
 * when asked.
 */
public final class TabState {
    private final AltaTecContent content;

    TabState(AltaTecContent content) {
        this.content = content;
    }

    /** The expiries that the view shows. */
    public AbstractExpiriesSetting getViewSettings() {
        return content.getExpiriesSetting();
    }

    /** The whole content, with every selection and chart option. */
    public AltaTecContent getContentSettings() {
        return content;
    }

    public ExchangeSelectionSetting getExchangeSelection() {
        return content.getExchangeSetting();
    }

    public SingleSelectionSetting getOptionSelection() {
        return content.getOptionSetting();
    }

    public SingleSelectionSetting getRateSelection() {
        return content.getRateSetting();
    }
}

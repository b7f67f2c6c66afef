package ia.altatec.view;

import feature.volatilitylab.base.AbstractExpiriesSetting;
import feature.volatilitylab.base.ExchangeSelectionSetting;

import ia.altatec.AltaTec;
import ia.altatec.AltaTecContent;

import jclient.MarketDataContract;

import belvalio.SingleSelectionSetting;

/**
 * Keeps what a classic tab saves where the window reads it back: the selections go into the
 * settings defaults that a new underlying starts from, and the exchange also into the exchange
 * preferences of the underlying.
 */
public final class SettingsStore {
    private final AltaTec window;
    private final FitHandler fitHandler;

    public SettingsStore(AltaTec window) {
        this.window = window;
        this.fitHandler = new FitHandler(window);
    }

    public FitHandler getFitHandler() {
        return fitHandler;
    }

    /** The expiries shown become the default expiries. */
    public void save(MarketDataContract underlying, AbstractExpiriesSetting expiries) {
        window.getSettingsDefaults().getExpiriesSetting().updateFrom(expiries);
    }

    /** Every selection of the content becomes the default. */
    public void save(MarketDataContract underlying, AltaTecContent content) {
        AltaTecContent defaults = window.getSettingsDefaults();
        content.applyExchangeDefaults(defaults);
        content.applyOptionDefaults(defaults);
        content.applyRateDefaults(defaults);
        content.applyExpiryDefaults(defaults);
    }

    /** The exchange becomes the default and the one preferred for the underlying. */
    public void save(MarketDataContract underlying, ExchangeSelectionSetting exchange) {
        String selected = exchange.getSelected();
        window.getSettingsDefaults().getExchangeSetting().setSelected(selected);
        if (selected != null && !MarketDataContract.isInvalid(underlying))
            window.exchangePreferences().put(underlying, selected);
    }

    /** The option class becomes the default. */
    public void save(MarketDataContract underlying, SingleSelectionSetting option) {
        window.getSettingsDefaults().getOptionSetting().setSelected(option.getSelected());
    }

    /** The interest rate currency becomes the default. */
    public void saveRates(MarketDataContract underlying, SingleSelectionSetting rate) {
        window.getSettingsDefaults().getRateSetting().setSelected(rate.getSelected());
    }
}

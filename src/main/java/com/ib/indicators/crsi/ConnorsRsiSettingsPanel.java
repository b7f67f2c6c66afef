/*
 * Shows the three Connors RSI periods as integer fields and copies values between those fields and
 * a ConnorsRsiSettings instance. populateFields fills the fields from the settings after the base
 * class has loaded them. updateSettingsFromFields writes them back, and applyDefaults fills the
 * fields from defaults without marking the panel as modified.
 */
package com.ib.indicators.crsi;

import com.ib.support.gui.NumberField;
import com.ib.support.gui.SettingsPanel;
import com.ib.support.indicator.IndicatorSettings;
import com.ib.support.indicator.PanelContext;

import java.util.concurrent.atomic.AtomicBoolean;

import ji18n.Language;

/**
 * Connor's RSI indicator GUI settings panel.
 */
public class ConnorsRsiSettingsPanel extends SettingsPanel<ConnorsRsiSettings> {

    /**
     * Labels are looked up through Language, so the text shown depends on the active locale.
     */
    private final NumberField<Integer> rsiPeriodField = createField(Language.get("Rsi_Period"));
    private final NumberField<Integer> upDownRsiPeriodField = createField(Language.get("UpDownRsi_Period"));
    private final NumberField<Integer> percentRankPeriodField = createField(Language.get("PercentRank_Period"));

    @Override protected ConnorsRsiSettings createSettings() {
        return new ConnorsRsiSettings();
    }

    @Override public void applyDefaults(PanelContext panelContext) {
        populateFields(null, panelContext);
        // The flag is cleared after populating, so loading the defaults does not register as a
        // user edit.
        panelContext.getFlags().setModified(false);
    }

    @Override
    public void populateFields(IndicatorSettings values, PanelContext panelContext) {
        // The base call runs first so that settings() holds the loaded values before the fields
        // read them.
        super.populateFields(values, panelContext);

        rsiPeriodField.setValue(settings().getRsiPeriod());
        upDownRsiPeriodField.setValue(settings().getUpDownPeriod());
        percentRankPeriodField.setValue(settings().getPercentRankPeriod());
    }

    @Override public void updateSettingsFromFields(IndicatorSettings values, boolean validate, AtomicBoolean valid) {
        // Each read takes the current setting as its fallback and shares one valid flag, so a
        // single bad field can mark the whole panel invalid while the other fields still update.
        settings().setRsiPeriod(readIntField(rsiPeriodField.getComponent(), validate, settings().getRsiPeriod(), valid));
        settings().setUpDownPeriod(readIntField(upDownRsiPeriodField.getComponent(), validate, settings().getUpDownPeriod(), valid));
        settings().setPercentRankPeriod(readIntField(percentRankPeriodField.getComponent(), validate, settings().getPercentRankPeriod(), valid));
    }
}

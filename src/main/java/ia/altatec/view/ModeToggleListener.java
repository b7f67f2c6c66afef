package ia.altatec.view;

import com.ib.nia.omed.model.PriceShiftSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Enables the base percentage and daily increment fields depending on whether their values are set. */
class ModeToggleListener implements ItemListener {
    final ExtraOptionsPanel container;

    /**
     * Constructs the object.
     */
    ModeToggleListener(ExtraOptionsPanel container) {
        this.container = container;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Settings are re-read on every change. Both fields are re-evaluated whatever item fired,
        // and each is enabled only when its value is set.
        PriceShiftSettings settings = ExtraOptionsPanel.getSettings(this.container);
        ExtraOptionsPanel.getBasePercentageField(this.container).setEnabled(ExtraOptionsPanel.hasValue(settings.getBasePercentage()));
        ExtraOptionsPanel.getDailyIncrementField(this.container).setEnabled(ExtraOptionsPanel.hasValue(settings.getDailyIncrement()));
    }
}

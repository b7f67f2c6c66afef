package ia.altatec.view;

import com.ib.nia.omed.model.PriceShiftSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Enables the base percentage and daily increment fields depending on whether their values are set. */
class ModeToggleListener implements ItemListener {
    final PlotContainer container;

    /**
     * Constructs the object.
     */
    ModeToggleListener(PlotContainer container) {
        this.container = container;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Settings are re-read on every change. Both fields are re-evaluated whatever item fired,
        // and each is enabled only when its value is set.
        PriceShiftSettings settings = PlotContainer.getSettings(this.container);
        PlotContainer.getBasePercentageField(this.container).setEnabled(PlotContainer.hasValue(settings.getBasePercentage()));
        PlotContainer.getDailyIncrementField(this.container).setEnabled(PlotContainer.hasValue(settings.getDailyIncrement()));
    }
}

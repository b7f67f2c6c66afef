package ia.altatec.view;

import com.ib.jolt.util.Consumer;
import com.ib.nia.omed.model.DomainRange;

import ia.altatec.VolPriceChoice;

import java.util.Set;


/**
 * Listens to volatility choice changes in order to enable or disable the "options loaded" range radio
 * button.
 */
class VolPriceRadioListener implements Consumer<Set<VolPriceChoice>> {
    final ExtraOptionsPanel container;

    /**
     * Constructs the object.
     */
    VolPriceRadioListener(ExtraOptionsPanel container) {
        this.container = container;
    }

    /**
     * The range button map must hold JRadioButtons under OPTIONS_LOADED and FULL. An empty choice
     * set disables the loaded range and selects FULL.
     */
    @Override
    public void consume(Set<VolPriceChoice> newChoices) {
        // the "options loaded" range is only available with mid or bid/ask volatility
        boolean volLoaded = newChoices.contains(VolPriceChoice.MID)
                || newChoices.contains(VolPriceChoice.BID_ASK);
        // update the "options loaded" radio button enabling
        ExtraOptionsPanel.getRangeButtons(this.container).get(DomainRange.Mode.OPTIONS_LOADED).setEnabled(volLoaded);
        // if we disabled it, fall back to "full" range automatically
        if (!volLoaded)
            ExtraOptionsPanel.getRangeButtons(this.container).get(DomainRange.Mode.FULL).setSelected(true);
    }
}

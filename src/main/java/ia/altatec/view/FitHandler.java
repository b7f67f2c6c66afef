package ia.altatec.view;

import ia.altatec.AltaTec;

/**
 * Keeps the fit choices of a tab, the volatilities and prices that its fits are drawn from, as
 * the defaults of its window.
 */
public final class FitHandler {
    private final AltaTec window;

    FitHandler(AltaTec window) {
        this.window = window;
    }

    public void update(TabState state) {
        window.getSettingsDefaults().getVolPriceChoices().copyFrom(state.getContentSettings().getVolPriceChoices());
    }
}

package feature.volatilitylab.base;

import javax.swing.JPanel;

/**
 * A window's view of a volatility lab model.
 */
public abstract class VolatilityLabView extends JPanel {

	public abstract VolatilityLabModel getModel();
}

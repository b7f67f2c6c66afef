package feature.volatilitylab.volatilityprofiletool;

import feature.volatilitylab.base.VolatilityPeriodPanel;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.AbstractButton;

/**
 * The window panel of a volatility profile: the view with the underlying and its state, the chart
 * of its curves and the choice of the volatility period, which is saved and redraws the curves in
 * the period chosen.
 */
public class VolatilityProfileWindow extends VolatilityPeriodPanel<VolatilityProfilePanel> {
	private static final long serialVersionUID = 1L;

	public VolatilityProfileWindow(final VolatilityProfilePanel facade) {
		setLayout(new BorderLayout());
		VolatilityProfileChart chart = new VolatilityProfileChart();
		add(new VolatilityProfileView(facade.getEventSource(), chart), BorderLayout.NORTH);
		add(chart, BorderLayout.CENTER);
		add(getPanel(), BorderLayout.SOUTH);
		updateSelection(facade);
		for (Component button : getPanel().getComponents()) {
			if (button instanceof AbstractButton) {
				((AbstractButton) button).addActionListener(e -> saveSelection(facade));
			}
		}
	}
}

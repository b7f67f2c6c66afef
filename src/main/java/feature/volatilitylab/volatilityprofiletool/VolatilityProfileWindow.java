package feature.volatilitylab.volatilityprofiletool;

import feature.volatilitylab.base.VolatilityPeriodPanel;

import java.awt.BorderLayout;

/**
 * The window panel of a volatility profile: the view with the underlying and its state, the chart
 * of its curves and the choice of the volatility period.
 */
public class VolatilityProfileWindow extends VolatilityPeriodPanel<VolatilityProfilePanel> {
	private static final long serialVersionUID = 1L;

	public VolatilityProfileWindow(VolatilityProfilePanel facade) {
		setLayout(new BorderLayout());
		VolatilityProfileChart chart = new VolatilityProfileChart();
		add(new VolatilityProfileView(facade.getEventSource(), chart), BorderLayout.NORTH);
		add(chart, BorderLayout.CENTER);
		add(getPanel(), BorderLayout.SOUTH);
		updateSelection(facade);
	}
}

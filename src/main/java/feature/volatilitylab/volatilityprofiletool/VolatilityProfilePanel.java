package feature.volatilitylab.volatilityprofiletool;

import feature.volatilitylab.base.AbstractVolatilityLabPanel;

/**
 * The volatility profile tool of the volatility lab: the model of its curves for its content.
 */
public class VolatilityProfilePanel extends AbstractVolatilityLabPanel<VolatilityProfileModel, VolatilityProfileContent> {

	public VolatilityProfilePanel(VolatilityProfileContent content) {
		super(content);
	}

	@Override
	protected VolatilityProfileModel createModel() {
		return new VolatilityProfileModel(this);
	}
}

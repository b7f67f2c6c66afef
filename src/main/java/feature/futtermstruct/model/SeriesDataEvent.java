package feature.futtermstruct.model;

import feature.volatilitylab.base.CustomDate;
import feature.volatilitylab.ui.SeriesColors;

/**
 * The colors of the series changed.
 */
public class SeriesDataEvent extends DataEvent {
	private final SeriesColors<CustomDate> colors;

	public SeriesDataEvent(SeriesColors<CustomDate> colors) {
		this.colors = colors;
	}

	public SeriesColors<CustomDate> getColors() {
		return colors;
	}
}

package feature.futtermstruct.model;

import feature.futtermstruct.view.ColorUpdater;

/**
 * The colors being chosen are shown before they are stored.
 */
public class ColorPreviewEvent extends ChartEvent {
	private final ColorUpdater updater;

	public ColorPreviewEvent(ColorUpdater updater) {
		this.updater = updater;
	}

	public ColorUpdater getUpdater() {
		return updater;
	}
}

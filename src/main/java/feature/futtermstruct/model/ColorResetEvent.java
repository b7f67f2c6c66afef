package feature.futtermstruct.model;

import veldaren.wintab.NullModelEvent;

/**
 * The color scheme went back to the saved content's; the state is what the model had then.
 */
public class ColorResetEvent extends NullModelEvent {
	private final Object state;

	public ColorResetEvent(Object state) {
		this.state = state;
	}
}

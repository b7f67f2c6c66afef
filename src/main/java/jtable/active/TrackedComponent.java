package jtable.active;

import java.awt.Rectangle;

/**
 * A table whose visible rows are tracked.
 */
public interface TrackedComponent {

	/** How quickly the visible rows are to be reported. */
	TrackingStatus getTrackingStatus();

	/** The part of the component that is visible. */
	Rectangle getVisibleRect();
}

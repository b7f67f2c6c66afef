/*
 * UI task that gives the first component the same visibility as the second and then refreshes the
 * first's layout through LayoutHelper.
 */
package trader.common;

import java.awt.Component;

final class VisibilitySync implements UiTask {

	final Component				first;
	final Component				second;

	VisibilitySync(Component first_, Component second_) {
		first = first_;
		second = second_;
	}

	@Override
	public void execute() {
		// Visibility is read from the second component when the task runs, not when it is created.
		first.setVisible(second.isVisible());
		LayoutHelper.refresh(first);
	}
}

/*
 * Mouse listener for a tab row. While the shared state is 0, it shows its target on enter and
 * hides it on exit if the owner shows icons. The owner's pressed flag pairs the events, so that
 * one enter schedules one forward scroll task and one exit schedules one back scroll task, each
 * with a delay of 10.
 */
package feature.sidecar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

import obtator.jutils.thread.Scheduler;

class HoverVisibilityListener extends MouseAdapter {
	private final JComponent target;
	final TabPanel owner;

	HoverVisibilityListener(TabPanel panel, JComponent target) {
		this.owner = panel;
		this.target = target;
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		int state = ListBaseSidecarWindow.state;
		// delay first holds the show-icon flag as 1 or 0, then the pressed flag, and only after
		// that the real delay.
		int delay = TabPanel.isShowIcon(this.owner) ? 1 : 0;
		if (state == 0) {
			if (delay != 0) {
				this.target.setVisible(true);
			}
			delay = TabPanel.isPressed(this.owner) ? 1 : 0;
		}

		if (state == 0) {
			// Already pressed: a second enter with no exit between schedules nothing.
			if (delay != 0) {
				return;
			}
			TabPanel.setPressed(this.owner, true);
			delay = 10;
		}

		Scheduler.schedule(delay, new ScrollForwardTask(this));
	}

	@Override
	public void mouseExited(MouseEvent event) {
		int state = ListBaseSidecarWindow.state;
		int delay = TabPanel.isShowIcon(this.owner) ? 1 : 0;
		if (state == 0) {
			if (delay != 0) {
				this.target.setVisible(false);
			}

			delay = TabPanel.isPressed(this.owner) ? 1 : 0;
		}

		if (state == 0) {
			// Not pressed: an exit with no matching enter schedules nothing.
			if (delay == 0) {
				return;
			}
			TabPanel.setPressed(this.owner, false);
			delay = 10;
		}

		Scheduler.schedule(delay, new ScrollBackTask(this));
	}
}

package jutils;

import java.util.Timer;
import java.util.TimerTask;

import obtator.jutils.TimerEvent;
import obtator.jutils.TimerListener;

/**
 * A named timer that tells its listener when its delay has passed: once, or again every delay.
 */
public class JtsTimer {
	private final String name;
	private final long delay;
	private final TimerListener listener;
	private Timer timer;

	public JtsTimer(String name, long delay, TimerListener listener) {
		this.name = name;
		this.delay = delay;
		this.listener = listener;
	}

	public synchronized void start(boolean once) {
		stop();
		timer = new Timer(name, true);
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				listener.onTimer(new TimerEvent(JtsTimer.this, System.currentTimeMillis()));
			}
		};
		if (once) {
			timer.schedule(task, Math.max(0, delay));
		} else {
			timer.schedule(task, Math.max(0, delay), Math.max(1, delay));
		}
	}

	public synchronized void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}

package com.ib.chart.charting.rendering.animation;

import javax.swing.Timer;

import jutils.pattern.functor.Functor;

/**
 * An animation of a chart that steps every interval milliseconds on the Swing thread until its
 * duration has passed; then it stops and hands itself to its callback.
 */
public class Animation {
	private final Functor<Animation, ?> callback;
	private final int duration;
	private final int interval;
	private final Timer timer;
	private int elapsed;
	private boolean finished;

	@SuppressWarnings("unchecked")
	protected Animation(Functor callback, int duration, int interval) {
		this.callback = callback;
		this.duration = duration;
		this.interval = interval;
		this.timer = new Timer(interval, e -> tick());
	}

	/** Plays the animation from its start. */
	public void start() {
		elapsed = 0;
		finished = false;
		timer.restart();
	}

	/** One step: the last step stops the timer and calls the callback. */
	protected void tick() {
		elapsed += interval;
		if (elapsed >= duration && !finished) {
			finished = true;
			timer.stop();
			if (callback != null) {
				callback.apply(this);
			}
		}
	}

	public boolean isFinished() {
		return finished;
	}
}

/*
 * Drives a set of DoubleValue targets together, from 0 to 1, or from 1 to 0 when reversed. After
 * every step it calls the subclass hook onComplete, which the subclasses use to relayout.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.Component;
import java.awt.Container;
import java.util.Collection;

import javax.swing.SwingUtilities;

import jutils.ErrorLog;
import jutils.thread.Animator;

import trader.common.FontUtil;

public abstract class FadeAnimation extends Animator<Component> {
	
	private DoubleValue[] targets;

	@Override
	public boolean shouldAnimate() {
		// Animation is skipped only when window checking is on and the target's window is not
		// active. In every other case it runs.
		boolean result = ErrorLog.isWindowCheckEnabled();
		if(result) {
			result = FontUtil.isWindowActive(SwingUtilities.getWindowAncestor(getTarget()));
			if(!result) {
				return false;
			}
		}
		return true;
	}

	public FadeAnimation(Container component, Collection<? extends DoubleValue> targets) {
		this(component, targets.toArray(new DoubleValue[targets.size()]));
	}

	public FadeAnimation(Container component, DoubleValue... targets) {
		super(component, 10, 25);
		this.targets = targets;
	}

	@Override
	public void onStart() {
		double value = isReversed() ? 1 : 0;
		for(DoubleValue target:targets) {
			target.setValue(value);
		}
	}

	@Override
	public void onFinish() {
		double value = isReversed()? 0 : 1 ;
		for(DoubleValue target:targets) {
			target.setValue(value);
		}
	}

	@Override
	public void onProgress(double value) {
		for(DoubleValue target:targets) {
			target.setValue(value);
		}
		// This runs on every progress step, not only at the end, so work for the end of the
		// animation belongs in onFinish.
		onComplete();
	}
	
	public abstract void onComplete();
	
}

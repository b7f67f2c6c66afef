package feature.volatilitylab.base;

import java.util.concurrent.ThreadFactory;

import jutils.NamedThread;

class ContentThreadFactory implements ThreadFactory {
	final RuntimeFlags model;

	ContentThreadFactory(RuntimeFlags model) {
		this.model = model;
	}

	/**
	 * Threads are named after the simple class name of the panel's content.
	 */
	@Override
	public Thread newThread(final Runnable r) {
		final Thread thread = new NamedThread(r, RuntimeFlags.panelOf(model).getOrMakeContent().getClass().getSimpleName());
		return thread;
	}
	
}

/*
 * Creates threads named after the simple class name of the content held by the panel that owns the
 * given model, so worker threads can be told apart by content type.
 */
package feature.volatilitylab.base;

import java.util.concurrent.ThreadFactory;

import jutils.NamedThread;

class ContentThreadFactory implements ThreadFactory {
	final VolatilityLabModel model;

	ContentThreadFactory(VolatilityLabModel model) {
		this.model = model;
	}

	@Override
	public Thread newThread(final Runnable r) {
		// The panel and content are looked up again on every call, not captured at construction.
		return new NamedThread(r, VolatilityLabModel.panelOf(model).getOrMakeContent().getClass().getSimpleName());
	}
	
}

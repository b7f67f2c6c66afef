/*
 * Base for one pending content of a BladeContentPostProcessor: a subclass supplies the content,
 * and submit runs the prepare hook and then reports back so the parent can count this request as
 * done.
 */
package belvalio;

import trader.common.factory.IPostProcessor;
import trader.common.factory.RestoratorCallback;
import trader.common.factory.TfFactory;

/**
 * Content requestor
 * 
 * 
 */
public abstract class BladeTabContentRequestor implements IPostProcessor {
	private final BladeContentPostProcessor m_parentPostProcessor;
	private final int m_preferredTabIndex;

	public BladeTabContentRequestor(
			BladeContentPostProcessor parent) {
		// -1 means no preferred tab index, so the content is appended after the existing tabs.
		this(parent, -1);
	}

	public BladeTabContentRequestor(
			BladeContentPostProcessor parent, int order) {
		m_parentPostProcessor = parent;
		m_preferredTabIndex = order;
	}

	protected int getPreferredTabIndex() {
		return m_preferredTabIndex;
	}

	protected void prepare() {
	}

	protected abstract AbstractContent getContent();

	protected void submit(TfFactory tfFactory, RestoratorCallback restoratorCallback) {
		prepare();
		m_parentPostProcessor.onRequestReady(this, tfFactory,
				restoratorCallback);
	}
}

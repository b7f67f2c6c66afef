/*
 * Requests newswire page content. It creates the content in FILTERED mode and starts the load with
 * a ContentCreatedCallback, which later stores the content in this requestor's window
 * configuration.
 */
package belvalio;

import feature.rss.AppFlags;
import feature.rss.newswire.NewsContractsSupplier;

import trader.common.factory.PageContentFactory;
import trader.common.factory.ContentRestoredCallback;
import trader.common.factory.ContentRequestor;

public class NewswireContentRequestor implements ContentRequestor, IWindowConfigurationUpdateAware {
	private WindowConfiguration m_config;
	
	public NewswireContentRequestor(WindowConfiguration config) {
		m_config = config;
	}

	@Override
	public void requestContent(final PageContentFactory pageContentFactory, final ContentRestoredCallback restoratorCallback) {
		NewswirePageContent content = NewswirePageContent.create();
		content.setMode(NewsContractsSupplier.Mode.FILTERED);
		ContentCreatedCallback cb = new ContentCreatedCallback(this, pageContentFactory, restoratorCallback);
		// The same callback object serves in two listener roles for the load.
		AppFlags.load(content, cb, cb, 0);
	}
	
	@Override
	public void setConfig(WindowConfiguration config){
		// The callback reads the configuration only when the content arrives, so a replacement set
		// before then is the one that receives it.
		m_config = config;
	}

	static WindowConfiguration configOf(NewswireContentRequestor requestor) {
		return requestor.m_config;
	}
}

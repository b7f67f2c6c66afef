/*
 * Hands a newly created newswire page content to its window. The content is stored in the
 * requestor's window configuration on the calling thread. A PageContentCreatedCallback, built from
 * the factory and the restore callback, is then attached on the Swing event thread.
 */
package belvalio;

import feature.rss.NewswireContentListener;

import javax.swing.SwingUtilities;

import trader.common.factory.PageContentFactory;
import trader.common.factory.ContentRestoredCallback;

class ContentCreatedCallback implements NewswireContentListener {
	final NewswireContentRequestor requestor;
	final PageContentFactory pageContentFactory;
	final ContentRestoredCallback restoratorCallback;

	ContentCreatedCallback(NewswireContentRequestor requestor, PageContentFactory pageContentFactory,
			ContentRestoredCallback restoratorCallback) {
		this.requestor = requestor;
		this.pageContentFactory = pageContentFactory;
		this.restoratorCallback = restoratorCallback;
	}

	@Override
	public void onContentCreated(final NewswirePageContent content) {
		NewswireContentRequestor.configOf(requestor).setContent(content);
		// Only the callback wiring waits for the event thread; the configuration already holds the
		// content before this runs.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				PageContentCreatedCallback pageCallback = new PageContentCreatedCallback(content, pageContentFactory, restoratorCallback);
				content.setCreatedCallback(pageCallback);
			}
		});
	}
}

package belvalio;

import trader.common.factory.PageContentFactory;
import trader.common.factory.ContentRestoredCallback;

/**
 * Runs once a newswire page's content is made and set up: it tells the content's listeners, so
 * that the page shows it.
 */
class PageContentCreatedCallback implements Runnable
{
	final NewswirePageContent content;
	final PageContentFactory pageContentFactory;
	final ContentRestoredCallback restoratorCallback;

	PageContentCreatedCallback(NewswirePageContent content, PageContentFactory pageContentFactory, ContentRestoredCallback restoratorCallback)
	{
		this.content = content;
		this.pageContentFactory = pageContentFactory;
		this.restoratorCallback = restoratorCallback;
	}

	@Override
	public void run()
	{
		content.fireContentChanged();
	}
}

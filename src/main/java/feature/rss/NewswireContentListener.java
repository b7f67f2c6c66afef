package feature.rss;

import belvalio.NewswirePageContent;

/** Told when a newswire page content has been created. */
public interface NewswireContentListener {
	void onContentCreated(NewswirePageContent content);
}

/*
 * Matches frames that are TemplateCache windows inside a given tab set, so the window factory can
 * find an existing window there before opening a new one.
 */
package feature.optionexercise;

import jclient.ClientFrame;

import trader.common.ComponentFilter;
import trader.tab.TabSet;
import trader.tab.TemplateCache;

class TabFilter implements ComponentFilter {
	final TabSet delegate;
	final OptionExerciseWindowFactory window;

	TabFilter(OptionExerciseWindowFactory window, TabSet delegate) {
		this.window = window;
		this.delegate = delegate;
	}

	@Override
	public boolean accept(ClientFrame frame) {
		return frame instanceof TemplateCache && delegate.contains(frame);
	}
}

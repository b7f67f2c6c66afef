/*
 * On each content change, the page callback is notified if one is set, and then the selector is
 * set from the model's check state.
 */
package trader.option.gui;

import belvalio.AbstractContent;

class ContentChangeListener implements AbstractContent.IContentListener {

	final OptionTraderPage panel;
	
	ContentChangeListener(OptionTraderPage panel) 
	{
		this.panel = panel;
	}

	@Override
	public void contentChanged() 
	{
		if (OptionTraderPage.callbackOf(panel) != null)
			OptionTraderPage.callbackOf(panel).onContentChanged();	
		
		OptionTraderPage.selectorOf(panel).setSelected(OptionTraderPage.modelOf(panel).getCheckState().isSelected());
	}
}

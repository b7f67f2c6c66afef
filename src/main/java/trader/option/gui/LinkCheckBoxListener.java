package trader.option.gui;

/**
 * Links the page to its window group, or unlinks it, as its checkbox says.
 */
class LinkCheckBoxListener extends CheckBoxListener {
	LinkCheckBoxListener(OptionTraderPage page) {
		super(page);
	}
}

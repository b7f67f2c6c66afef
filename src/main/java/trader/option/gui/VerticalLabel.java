package trader.option.gui;

import java.awt.Dimension;

import javax.swing.JLabel;

import ji18n.Language;

/**
 * The label of a filter of the chain, centred on the strip's height. It may shrink to almost no
 * width but keeps its height.
 */
class VerticalLabel extends JLabel {
	private static final long serialVersionUID = 1L;

	VerticalLabel(String key) {
		super(Language.get(key));
		setVerticalAlignment(CENTER);
	}

	@Override
	public Dimension getMinimumSize() {
		return new Dimension(1, getPreferredSize().height);
	}
}

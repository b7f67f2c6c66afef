package trader.option.gui;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLayeredPane;

/**
 * Layers the link check box over the activity view: the view on the default layer fills the
 * pane, the components above it keep their own bounds.
 */
class AccountLayeredPane extends JLayeredPane {
	private static final long serialVersionUID = 1L;

	final OptionTraderPage page;

	AccountLayeredPane(OptionTraderPage page) {
		this.page = page;
	}

	@Override
	public void doLayout() {
		for (Component component : getComponentsInLayer(DEFAULT_LAYER.intValue())) {
			if (component == page.getActivityView()) {
				component.setBounds(0, 0, getWidth(), getHeight());
			}
		}
	}

	@Override
	public Dimension getPreferredSize() {
		Component view = page.getActivityView();
		return view != null ? view.getPreferredSize() : super.getPreferredSize();
	}

	@Override
	public Dimension getMinimumSize() {
		Component view = page.getActivityView();
		return view != null ? view.getMinimumSize() : super.getMinimumSize();
	}
}

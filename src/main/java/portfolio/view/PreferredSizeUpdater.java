/*
 * Fits a selector's combo box to its selected item. After checking that a combo exists, has a
 * renderer and is showing, it renders the selected item at index -1, which is the closed combo's
 * display cell. It then passes that component's preferred size to applyPreferredSize.
 */
package portfolio.view;

import java.awt.Component;

import javax.swing.JComboBox;

class PreferredSizeUpdater implements Runnable {
	final ViewSelectorUI selector;
	
	PreferredSizeUpdater(ViewSelectorUI owner) {
		selector = owner;
	}
	
    public void run() {
		if (ViewSelectorUI.getComboBox(selector) == null) return;
		if (ViewSelectorUI.getComboBoxTwo(selector).getRenderer() == null) return;
		if (!ViewSelectorUI.getComboBoxThree(selector).isShowing()) return;
		Object sample = ViewSelectorUI.getComboBoxFour(selector).getSelectedItem();
		Component rendered = ViewSelectorUI.getComboBoxFive(selector).getRenderer().getListCellRendererComponent(ViewSelectorUI.getListBoxTwo(selector), sample, -1, false, false);
		selector.applyPreferredSize(ViewSelectorUI.getComboBoxSix(selector), rendered.getPreferredSize());
    }
}

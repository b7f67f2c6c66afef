/*
 * Builds a row with a filter label and, after setupFilter, a button made from the given action.
 * The button sits next to a transparent spacer of the same size, so the row keeps its width
 * whether the button or the spacer is shown. setupFilter must run before setFilterVisible, because
 * both components are created there; showLabelOnly lays out the label without a button.
 */
package portfolio.view;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import ji18n.Language;

import trader.action.TaggedActionHandler;
import trader.common.ActionKeys;
import trader.common.ComponentUtil;
import trader.common.tag.TimeTagLabels;

/**
 * Generic panel allowing an action to be exposed to clients to allow filters to be managed.
 */
public class FilterRowPanel extends JPanel {
	private final JComponent label = new JLabel(TimeTagLabels.FILTER.getText(), ActionKeys.FILTER.getIcon(), SwingConstants.TRAILING);
	private JComponent filterButton, spacer;
	
	public JComponent getLabel() {
		return label;
	}
	
	public void setupFilter(TaggedActionHandler filterAction) {
		filterButton = filterAction.createButton();
		filterButton.setBorder(null);
		filterButton.setToolTipText(Language.get("Clear_Filter"));
		spacer = new JPanel();
		spacer.setOpaque(false);
		spacer.setBorder(null);
		// The spacer copies the button's preferred size, and alignSizes is then applied to both,
		// so swapping them does not shift the label or the glue.
		spacer.setPreferredSize(filterButton.getPreferredSize());
		ComponentUtil.alignSizes(new Component[] {filterButton, spacer});
		filterAction.addPropertyChangeListener(new EnabledStateListener(this, filterAction));
		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
		add(label);
		add(ComponentUtil.createGlue());
		add(filterButton);
		add(spacer);
		// The row starts with the spacer showing and the button hidden.
		setFilterVisible(false);
	}
	
	public void showLabelOnly() {
		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
		add(label);
	}
	
	/**
	 * Exactly one of the button and the spacer is visible at any time. Before setupFilter both
	 * fields are null, so this call would throw NullPointerException.
	 */
	void setFilterVisible(boolean visible) {
		filterButton.setVisible(visible);
		spacer.setVisible(!visible);
    }
	
	private static final String ENABLED_PROPERTY = "enabled";
}

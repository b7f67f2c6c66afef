/*
 * Left-aligned panel that shows a selector's label followed by one component per option; refresh
 * rebuilds the option components only when the option set has changed.
 */
package feature.pb.ui.sidecar;

import java.awt.FlowLayout;
import java.util.Collection;
import java.util.LinkedHashMap;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;
import scanner.sidecar.vehicle.fields.selector.SelectorItem;

class SelectorPanel extends JPanel {

	public SelectorPanel(ListSelectorModelItem iselector) {
		selector = iselector;
		setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
		add(new JLabel(selector.getLabel()));
		rebuild();
		setOpaque(false);
	}

	private ListSelectorModelItem selector;
	private LinkedHashMap<SelectorItem, JComponent> componentsByOption = new LinkedHashMap<SelectorItem, JComponent>();

	public void refresh() {
		rebuild();
	}

	private void rebuild() {
		final Collection<SelectorItem> ln = selector.getOptions();
		// Rebuild when the counts differ or any option has no entry; for example, options {A,B}
		// against stored {A,C} trip on B.
		boolean rebuild = componentsByOption.size() != ln.size();
		if (!rebuild) {
			for (final SelectorItem f : ln) {
				if (!componentsByOption.containsKey(f)) {
					rebuild = true;
					break;
				}
			}
		}
		if (rebuild) {

			// Only option components are removed; the label added in the constructor stays first.
			for (JComponent c : componentsByOption.values())
				remove(c);
			componentsByOption.clear();
			for (SelectorItem f : ln) {
				final JComponent c = f.getComponent();
				// Options without a component are not stored, so the counts then differ and every
				// refresh rebuilds.
				if (c != null) {
					componentsByOption.put(f, c);
					add(c);
				}
			}
		}

	}
}

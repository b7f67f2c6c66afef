package trader.common;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * A rule over several instruments, shown as one row per instrument. When an instrument loses
 * its data the rows are built again.
 */
class ComboRule {
	final RulePanel panel = new RulePanel();
	private final List<RuleItem> items = new ArrayList<RuleItem>();
	private final DialogContext dialogContext = new DialogContext();

	DialogContext getDialogContext() {
		return dialogContext;
	}

	void addItem(RuleItem item) {
		items.add(item);
		SwingUtilities.invokeLater(new ItemAddTask(this, item));
	}

	/** The item of the instrument with the given id, or null. */
	RuleItem findItem(int id) {
		for (RuleItem item : items) {
			if (item.getId() == id)
				return item;
		}
		return null;
	}

	/** Builds the rows again from the items. */
	void rebuild() {
		RulePanel.getViews(panel).clear();
		for (RuleItem item : items)
			SwingUtilities.invokeLater(new ItemAddTask(this, item));
	}
}

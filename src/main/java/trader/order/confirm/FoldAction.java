package trader.order.confirm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Folds or unfolds a description.
 */
class FoldAction extends AbstractAction {
	final FoldableDescriptionPanel panel;

	FoldAction(FoldableDescriptionPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.setExpanded(!FoldableDescriptionPanel.isExpanded(panel));
	}
}

/*
 * Refreshable bound to a ranking owner and a dialog model. Refreshing walks the content of the
 * owner's field selector and refreshes each LabelItemPanel found there, and getModel returns the
 * dialog model.
 */
package scanner.sidecar.vehicle;

import feature.pb.ui.sidecar.ListSelectorModel;

import java.awt.Component;

import javax.swing.JPanel;

import scanner.sidecar.vehicle.fields.selector.FieldSelectorPanel;
import scanner.sidecar.vehicle.fields.selector.LabelItemPanel;

class SelectorRefresher implements Refreshable {

	final ListSelectorModel dialogModel;
	final RankingOwner owner;


	SelectorRefresher(RankingOwner owner, ListSelectorModel dialogModel) {
		this.owner = owner;
		this.dialogModel = dialogModel;
	}

	@Override
	public void refreshSelectors() {
		int flag = SidecarFilterPanel.flag;
		FieldSelectorPanel panel = owner.getFieldSelector();
		JPanel content;
		if (flag == 0) {
			// With flag 0, a missing field selector means there is nothing to refresh; otherwise
			// the items come from the selector's content panel.
			if (panel == null) {
				return;
			}

			content = panel.getContent();
		} else {
			content = panel;
		}

		for (Component component : content.getComponents()) {
			// Children that are not LabelItemPanel are skipped.
			if (component instanceof LabelItemPanel) {
				LabelItemPanel item = (LabelItemPanel) component;
				item.refresh();
			}

			if (flag != 0) {
				break;
			}
		}

	}

	@Override
	public Object getModel() {
		return dialogModel;
	}
}

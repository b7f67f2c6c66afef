package com.ib.nia.omed.view.volcurve;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;

import com.ib.nia.omed.model.CurveDataset;
import com.ib.nia.omed.model.control.ItemPopupModel;

/**
 * The popup menu of a curve view: first the entries of the curves that its model holds, then the
 * entries that the view adds once.
 */
class CurvePopupMenu extends JPopupMenu {
	private static final long serialVersionUID = 1L;

	private final ItemPopupModel itemModel;
	private final List<CurveItemMenu> itemMenus = new ArrayList<>();

	CurvePopupMenu(ItemPopupModel itemModel) {
		this.itemModel = itemModel;
	}

	ItemPopupModel getItemModel() {
		return itemModel;
	}

	/** Replaces the entries of the curves with those of the curves that the model holds now. */
	void refreshItems() {
		for (CurveItemMenu menu : itemMenus) {
			remove(menu);
		}
		itemMenus.clear();
		int index = 0;
		for (CurveDataset item : itemModel.getItems()) {
			CurveItemMenu menu = new CurveItemMenu(item);
			itemMenus.add(menu);
			insert(menu, index++);
		}
	}
}

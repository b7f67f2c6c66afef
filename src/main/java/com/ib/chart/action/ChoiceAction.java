package com.ib.chart.action;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;

import trader.action.ActionHandler;

/**
 * An action that offers a choice among its items: its menu holds one radio item per choice, the
 * item of the selected index checked. The items are made on the first use of the menu.
 */
public abstract class ChoiceAction extends ActionHandler {
	private final List<IndexedAction> items = new ArrayList<IndexedAction>();
	private final List<JRadioButtonMenuItem> menuItems = new ArrayList<JRadioButtonMenuItem>();

	protected ChoiceAction() {
	}

	/** The settings key of the choice. */
	protected abstract String getKey();

	/** The title of the menu of the choice. */
	protected abstract String getTitle();

	/** The index of the chosen item. */
	protected abstract int getStyleIndex();

	/** Adds the items of the choice, in their order. */
	protected abstract void populate();

	protected void addItem(IndexedAction item) {
		items.add(item);
	}

	/** Checks the item at the index in the menus made so far. */
	public void setSelectedIndex(int index) {
		for (int i = 0; i < menuItems.size(); i++) {
			menuItems.get(i).setSelected(i % items.size() == index);
		}
	}

	/** A menu of the choices, the chosen one checked. */
	public JMenu createMenu() {
		if (items.isEmpty()) {
			populate();
		}
		JMenu menu = new JMenu(getTitle());
		menu.setName(getKey());
		ButtonGroup group = new ButtonGroup();
		for (IndexedAction item : items) {
			JRadioButtonMenuItem menuItem = new JRadioButtonMenuItem(item);
			group.add(menuItem);
			menu.add(menuItem);
			menuItems.add(menuItem);
		}
		setSelectedIndex(getStyleIndex());
		return menu;
	}

	/** Runs the item at the chosen index. */
	@Override
	public void actionPerformed(ActionEvent e) {
		if (items.isEmpty()) {
			populate();
		}
		int index = getStyleIndex();
		if (index >= 0 && index < items.size()) {
			items.get(index).actionPerformed(e);
		}
	}
}

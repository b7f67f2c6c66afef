package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import pelbetec.selection.SelectedItem;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TimeTagLabels;

/**
 * Shows the description of the selected contract or order in the description viewer, once the
 * events that started the action are done.
 */
public class BuildFlags extends HotkeyAction {
    public static final ActionDescriptor MENU_FACTORY = new ActionDescriptor(BuildFlags.class, TimeTagLabels.DESCRIPTION);

    public BuildFlags() {
        super(TimeTagLabels.DESCRIPTION, ApplicationMode.FINANCIAL_DATA);
    }

    @Override
    public void perform(AppContext app, Component component) {
        SelectedItem[] items = getSelectedItems(component);
        if (items.length > 0) {
            schedule(component, new ShowDescriptionRunnable(this, items[0]));
        }
    }
}

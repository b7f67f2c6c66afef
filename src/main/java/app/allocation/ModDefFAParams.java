package app.allocation;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import jfa.ui.AllocationFactory;

import pelbetec.HotkeyAction;

import trader.common.tag.ActionTag;

/**
 * The hotkey action that edits the default advisor allocation parameters: it opens the
 * allocations window. Older rebalance configurations carry its button, which they drop.
 */
public class ModDefFAParams extends HotkeyAction {
    private static final ActionTag TAG = new ActionTag("MOD_DEF_FA_PARAMS");

    public ModDefFAParams() {
        super(TAG, ApplicationMode.TRADING);
    }

    @Override
    public void perform(AppContext app, Component component) {
        new AllocationFactory(app).openWindow();
    }
}

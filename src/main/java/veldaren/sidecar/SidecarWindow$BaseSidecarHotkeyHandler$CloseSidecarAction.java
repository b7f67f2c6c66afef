/*
 * Hotkey action, registered under the CLOSE_SIDECAR label for TRADING mode, that closes the
 * sidecar of its owning hotkey handler. It does not read the context or the focal component.
 */
package veldaren.sidecar;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyException;

import trader.common.tag.TimeTagLabels;

public class SidecarWindow$BaseSidecarHotkeyHandler$CloseSidecarAction extends HotkeyAction {

    final BaseSidecarHotkeyHandler owner;

    protected SidecarWindow$BaseSidecarHotkeyHandler$CloseSidecarAction(BaseSidecarHotkeyHandler owner) {
        super(TimeTagLabels.CLOSE_SIDECAR, ApplicationMode.TRADING);
        this.owner = owner;
    }

    @Override
    public void perform(AppContext c, Component focal) throws HotkeyException {
        // The sidecar is looked up when the key fires, not when the action is built.
        BaseSidecarHotkeyHandler.getSidecar(owner).closeSidecar();
    }

}

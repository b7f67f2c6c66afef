package scanner.sidecar;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import pelbetec.HotkeyAction;

import trader.common.tag.TimeTagLabels;

/**
 * Opens the template of a sidecar scanner window for editing.
 */
class SidecarEditAction extends HotkeyAction {
    final SidecarScannerHost host;

    SidecarEditAction(SidecarScannerHost host) {
        super(TimeTagLabels.EDIT, false, ApplicationMode.FINANCIAL_DATA);
        this.host = host;
    }

    @Override
    public void perform(AppContext app, Component component) {
        host.reopenTemplate();
    }
}

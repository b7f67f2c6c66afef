package feature.spreadscanner;

import jclient.AppContext;
import jclient.SecondaryWindowBase;

import belvalio.WindowGroup;

import trader.common.GroupMenuButton;
import trader.common.SecondaryWindowSlot;

/**
 * Secondary window tied to the ScannerWindowOwner that opens it; owner is assigned after super
 * returns.
 */
class ScannerWindow extends SecondaryWindowBase {

    ScannerWindow(ScannerWindowOwner window, AppContext context,
                  SecondaryWindowSlot slot, String name) {
        super(context, slot, name);
        this.owner = window;
    }

    final ScannerWindowOwner owner;

    @Override
    protected GroupMenuButton createGroupButton(WindowGroup windowGroup) {
        return new GroupMenuButton(this, windowGroup, false);
    }


}

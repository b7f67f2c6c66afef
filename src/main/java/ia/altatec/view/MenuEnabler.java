package ia.altatec.view;

import com.ib.nia.refstore.Channel;

import jutils.ValueSupplier;

/**
 * True while the model of the menu's panel is in frontend mode, when the menu may be used.
 */
class MenuEnabler implements ValueSupplier<Boolean> {
    final ModeMenuPanel panel;

    MenuEnabler(ModeMenuPanel panel) {
        this.panel = panel;
    }

    @Override
    public Boolean get() {
        return ModeMenuPanel.getModel(panel).getChannelMode() == Channel.Mode.Frontend;
    }
}

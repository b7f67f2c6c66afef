/*
 * Wraps a menu bar panel and keeps it enabled only while the model's channel mode is Frontend. The
 * panel registers itself as a model listener on construction and rechecks the mode on dividend or
 * forward change events. destroy removes that listener and destroys the menu panel.
 */
package ia.altatec.view;

import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.Destroyables;
import com.ib.nia.refstore.Channel;

import elradex.AppEnvironment;
import ia.altatec.model.AltaTecModel;

import java.awt.Component;

import veldaren.BasePanel;
import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

/**
 * A panel holding the menu, enabled only in frontend mode.
 */
class ModeMenuPanel extends BasePanel implements Destroyable, WintabCallback {
    private final com.ib.nia.omed.view.menu.MenuBarPanel menuPanel;
    private final AltaTecModel model;

    /**
     * Constructs an instance.
     */
    public ModeMenuPanel(AltaTecModel model, Component target) {
        super();
        this.model = model;
        this.menuPanel = new com.ib.nia.omed.view.menu.MenuBarPanel( target, new MenuEnabler(this) );
        add(menuPanel);

        this.model.addListener(this);

        refreshEnabled();
    }

    /**
     * Destroys listeners etc.
     */
    @Override public void destroy() {
        model.removeListener(this);
        Destroyables.silentDestroy(menuPanel);
    }

    /**
     * Called when dividend or forward changes.
     */
    @Override public void onEvent(ModelEvent evt) {
        if (evt == AltaTecModel.ON_DIVIDEND_CHANGED || evt == AltaTecModel.ON_FORWARD_CHANGED)
            refreshEnabled();
    }

    private void refreshEnabled() {
        // The menu is changed only when the wanted state differs from the current one; enabling
        // also updates the app's menus and refreshes its frames, while disabling does neither.
        boolean enable = model.getChannelMode() == Channel.Mode.Frontend;
        boolean enabled = menuPanel.isEnabled();
        if (enable != enabled) {
            menuPanel.setEnabled(enable);
            if (enable) {
                AppEnvironment env = AppEnvironment.getInstance();
                env.updateMenus();
                env.refreshFrames();
            }
        }
    }

    /**
     * Static accessor that lets other classes in this package read the model.
     */
    static AltaTecModel getModel(ModeMenuPanel panel) {
        return panel.model;
    }
}

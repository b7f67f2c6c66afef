package feature.configure.panels.generic;

import feature.configure.ConfigException;
import feature.configure.ConfigItem;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JPanel;

/**
 * Base of the panels of the configuration dialog: a panel that takes part in saving, snapshotting
 * and loading the settings, and that shows its contents in the configuration font.
 */
public abstract class FontFlags extends JPanel implements ConfigItem {

    private static final long serialVersionUID = 1L;

    private Font panelFont;

    /** A panel made for another configuration panel takes that panel's font. */
    protected FontFlags(Component parent) {
        if (parent instanceof FontFlags) {
            panelFont = ((FontFlags) parent).panelFont;
        }
    }

    public void destroy() {
    }

    /** Whether the panel has anything to show. */
    public boolean hasContent() {
        return getComponentCount() > 0;
    }

    @Override
    public void onSave(boolean full) throws ConfigException {
        doSave(full);
    }

    /** Saves the panel's own settings. */
    protected void doSave(boolean full) throws ConfigException {
    }

    @Override
    public void onSaveSnapshot(boolean defaults) {
        takeSnapshot();
    }

    /** Remembers the panel's own values. */
    protected void takeSnapshot() {
    }

    @Override
    public void onAfterLoad() {
        afterLoad();
    }

    /** Fixes the panel up once the configuration was loaded. */
    protected void afterLoad() {
    }

    /** Shows the contents of the panel in its font. */
    public void applyFont() {
        if (panelFont != null) {
            PanelFontUpdater.applyFont(panelFont, this);
        }
    }

    public void setPanelFont(Font font) {
        panelFont = font;
    }

    /** Takes a child item in: a panel child gets the panel's font. */
    public void trackItem(ConfigItem item) {
        if (item instanceof FontFlags && panelFont != null) {
            ((FontFlags) item).setPanelFont(panelFont);
        }
    }

    /** Hides the panel when it has nothing to show. */
    public void hideEmptyPanels() {
        if (!hasContent()) {
            setVisible(false);
        }
    }

    /** Whether the panel has settings to save. */
    public boolean shouldSave() {
        return true;
    }

    /** Releases what the panel holds outside itself. */
    public void releaseResources() {
    }
}

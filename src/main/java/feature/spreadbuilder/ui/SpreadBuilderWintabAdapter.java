/*
 * Adapts a builder panel to the wintab component layout: editor fonts go to the panel and clear
 * refreshes it. show does nothing, and visibility follows the application's display settings.
 */
package feature.spreadbuilder.ui;

import java.awt.Font;

import jclient.AppContext;

import veldaren.wintab.NoOpComponentLayout;

class SpreadBuilderWintabAdapter extends NoOpComponentLayout {

    final SpreadBuilderPanel panel;

    SpreadBuilderWintabAdapter(SpreadBuilderPanel spreadBuilderPanel) {
        panel = spreadBuilderPanel;
    }

    @Override
    public void show() {
    }

    @Override
    public void setEditorFont(Font f) {
        panel.setPanelFont(f);
    }

    @Override
    public boolean isVisible() {
        return AppContext.getInstance().getDisplaySettings().isEnabled();
    }

    @Override
    public void clear() {
        panel.refresh();
    }
}

/*
 * Forwards each editor font change from the tab framework to the tab's main chart panel, which
 * applies it through FontUtil.
 */
package feature.futtermstruct.view;

import java.awt.Font;

import veldaren.wintab.NoOpComponentLayout;

class FontChangeListener
extends NoOpComponentLayout {
    final FutTermTab owner;

    FontChangeListener(FutTermTab futTermTab) {
        this.owner = futTermTab;
    }

    @Override
    public void setEditorFont(Font font) {
        this.owner.getMainPanel().applyFont(font);
    }
}

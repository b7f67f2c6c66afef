/*
 * Applies a changed font to the toolbar's settings button and search field.
 */
package feature.mainwin;

import java.awt.Font;

import jclient.FontListener;

import trader.common.GroupMenuButton;

class FontChangeHandler implements FontListener {
    final MainFrameSizeControls owner;
    final ToolbarPanel toolbar;
    final GroupMenuButton settings;
    
    FontChangeHandler(ToolbarPanel toolbar, MainFrameSizeControls owner, GroupMenuButton settings) {
       this.toolbar = toolbar;
       this.owner = owner;
       this.settings = settings;
    }

    /**
     * Each widget is updated when simple mode is on or when that widget is present, so a missing
     * widget is skipped in the other mode.
     */
    @Override
    public void fontChanged(Font font) {
       if (MainWinType.isSimple || settings != null) {
          settings.applyFont(font);
       }
 
       if (MainWinType.isSimple || ToolbarPanel.getSearchField(toolbar) != null) {
          ToolbarPanel.getSearchField(toolbar).applyFont(font);
       }
    }
 }

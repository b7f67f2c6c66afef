package feature.mainwin;

import java.awt.Font;

import jclient.FontListener;

import trader.common.GroupMenuButton;

/**
 * Pushes a new font to the settings button and to the toolbar search field.
 */
class FontChangeHandler implements FontListener {
    final MainFrameSizeControls owner;
    final ToolbarPanel owner2;
    final GroupMenuButton settings;
    
    FontChangeHandler(ToolbarPanel owner2, MainFrameSizeControls owner, GroupMenuButton settings) {
       this.owner2 = owner2;
       this.owner = owner;
       this.settings = settings;
    }

    @Override
    public void fontChanged(Font font) {
       // Outside simple mode the settings button may be null and is then skipped.
       if (MainWinType.isSimple || settings != null) {
          settings.applyFont(font);
       }
 
       // Outside simple mode a missing search field is skipped.
       if (MainWinType.isSimple || ToolbarPanel.getSearchField(owner2) != null) {
          ToolbarPanel.getSearchField(owner2).applyFont(font);
       }
    }
 }

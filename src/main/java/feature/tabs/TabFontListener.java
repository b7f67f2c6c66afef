/*
 * Any font change makes the owning tab container update its tab font; the new font passed in is
 * not used.
 */
package feature.tabs;

import java.awt.Font;

import jclient.FontListener;

class TabFontListener implements FontListener {
   final DesktopTabContainer owner;

   TabFontListener(DesktopTabContainer owner) {
      this.owner = owner;
   }

   @Override
   public void fontChanged(Font font) {
      this.owner.updateTabFont();
   }
}

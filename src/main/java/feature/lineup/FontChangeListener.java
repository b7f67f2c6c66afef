/*
 * Forwards each font change to LineupWindow.applyFont, passing the window this listener was
 * created with.
 */
package feature.lineup;

import java.awt.Font;

import jclient.FontListener;

class FontChangeListener
    implements FontListener
  {
    final LineupWindow window;

    FontChangeListener(LineupWindow window)
    {
      this.window = window;
    }

    @Override
    public void fontChanged(Font font)
    {
      LineupWindow.applyFont(this.window, font);
    }
  }

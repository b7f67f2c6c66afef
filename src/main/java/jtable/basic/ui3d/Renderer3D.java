/*
 * Text renderer that records whether it is painting a selected cell, read by the 3D label UIs.
 * renderMode is the shared static switch those UIs consult.
 */
package jtable.basic.ui3d;

import jtable.basic.SelectableRenderer;
import jtable.basic.TextRenderer;

public class Renderer3D extends TextRenderer implements SelectableRenderer {
   private boolean m_selected = false;
   public static int renderMode;

   @Override
   public final boolean selected() {
      return this.m_selected;
   }

   public final void selected(boolean selected) {
      this.m_selected = selected;
   }

   protected Renderer3D() {
   }
}

/*
 * Menu builder that returns the one panel renderer given at construction for every menu key.
 */
package jcolumn;

import javax.swing.JComponent;

import feature.ui.MenuBuilder;
import feature.ui.MenuKey;
import feature.ui.MenuRenderer;

final class PanelRendererFactory extends MenuBuilder {
   PanelRendererFactory(JComponent menu, MenuKey key, JComponent[] menuItems, PanelRenderer renderer) {
      super(menu, key, menuItems);
      this.renderer = renderer;
   }

   protected MenuRenderer rendererFor(MenuKey key) {
      return renderer;
   }

   final PanelRenderer renderer;
}

/*
 * Menu builder that returns the one renderer passed at construction for every menu key, so all
 * items share it.
 */
package jcolumn;

import javax.swing.JComponent;

import feature.ui.MenuBuilder;
import feature.ui.MenuKey;
import feature.ui.MenuRenderer;

final class KeyedRendererFactory extends MenuBuilder {
   KeyedRendererFactory(JComponent menu, MenuKey key, JComponent[] menuItems, MenuRenderer renderer) {
      super(menu, key, menuItems);
      this.renderer = renderer;
   }

   protected MenuRenderer rendererFor(MenuKey key) {
      return renderer;
   }

   final MenuRenderer renderer;
}

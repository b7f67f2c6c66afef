/*
 * Style provider that always returns the shared empty style array.
 */
package jcolumn;

import jcolumn.style.StyledValue;

final class EmptyStyleProvider implements StyleProvider {
   public StyledValue[] getStyles() {
      return EMPTY_STYLES;
   }   
}

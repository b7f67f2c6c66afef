/*
 * Source of styled values, with a shared empty array and a default provider that returns it.
 */
package jcolumn;

import jcolumn.style.StyledValue;

public interface StyleProvider {
   StyledValue[] getStyles();
	 
   public static final StyledValue[] EMPTY_STYLES = new StyledValue[0];
   public static final StyleProvider DEFAULT_PROVIDER = new EmptyStyleProvider();
}

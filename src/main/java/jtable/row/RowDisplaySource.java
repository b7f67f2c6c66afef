package jtable.row;

import jcolumn.StyleProvider;

/**
 * Supplies the text and the style for a row attribute.
 */
public interface RowDisplaySource
{

   /**
    * Text for attribute a. format supplies the matching style.
    */
   public String describe(RowAttribute a) ;

   public StyleProvider format(RowAttribute a) ;

}

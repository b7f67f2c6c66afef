package jtable.row;

import trader.common.tag.TimeTagLabels;

/**
 * The wildcard row group, named "*"
 */
final class WildcardRowGroup extends GenericRowGroup
{
   WildcardRowGroup(String name, Object cause)
   {
      super(name, cause) ;
   }

   /**
    * Method toString.
    * @return String
    */
   @Override
   public String toString()
   {
      // Display text comes from the label, while equality still uses the "*" name.
      return TimeTagLabels.ALL.getText() ;
   }
}

/*
 * Gives value-holding keys an equality test: the same object, or an object of exactly the same
 * class whose getValue() result is the same Boolean reference (compared with ==), so different
 * subclasses are never equal.
 */
package ia.pnlcurves;

import jutils.ValueHolder;

abstract class AbstractValueKey extends ValueHolder<Boolean> {

   @Override
   public boolean equals(Object obj) {

      if( obj == this) {
         return true;

      } else if( obj == null || this.getClass() != obj.getClass() ) {
         return false;
      }

      AbstractValueKey other = (AbstractValueKey)obj;
      return getValue() == other.getValue();
   }
}

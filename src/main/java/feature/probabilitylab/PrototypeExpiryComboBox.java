/*
 * Expiry combo that asks its controller, on every call, for the prototype value that Swing sizes
 * the combo by.
 */
package feature.probabilitylab;

class PrototypeExpiryComboBox extends ExpiryCombo 
{
   final ProbLabController owner;
   
   PrototypeExpiryComboBox(ProbLabController owner){this.owner = owner;} 
            
   @Override
   public Object getPrototypeDisplayValue()
   {
      return owner.getPrototypeValue();
   }
}

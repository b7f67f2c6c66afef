package feature.probabilitylab;

class PrototypeExpiryComboBox extends ExpiryCombo 
{
   final ProbLabController O;
   
   PrototypeExpiryComboBox(ProbLabController owner){O = owner;} 
            
   /**
    * Swing sizes the combo from this prototype value rather than from its items.
    */
   @Override
   public Object getPrototypeDisplayValue()
   {
      return O.getPrototypeValue();
   }
}

package feature.probabilitylab;

class PrototypeExpiryRenderer extends ExpiryComboModel 
{
   final ProbLabController O;
   
   PrototypeExpiryRenderer(ProbLabController owner){O = owner;} 
            
   /**
    * Swing sizes the combo from this prototype value rather than from its items.
    */
   @Override
   public Object getPrototypeDisplayValue()
   {
      return O.getPrototypeValue();
   }
}

/*
 * Combo box of SmartExpiry values that acts as an ExpirySelector by making the given expiry the
 * selected item.
 */
package feature.probabilitylab;

import veldaren.ThemedComboBox;

import optionmodel.SmartExpiry;

class ExpiryCombo extends ThemedComboBox<SmartExpiry> 
                       implements ExpirySelector
{              
   @Override
   public void selectExpiry(SmartExpiry expiry)
   {
      setSelectedItem(expiry);
   }
   
}

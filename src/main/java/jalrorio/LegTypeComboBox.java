/*
 * Combo box that lists the LegTypeOptions values, with the first one selected at the start.
 */
package jalrorio;

import javax.swing.JComboBox;

import jutils.ErrorLog;

class LegTypeComboBox extends JComboBox {
   LegTypeComboBox() {
      super(LegTypeOptions.VALUES);
      setSelectedIndex(0);
   }

   String getSelectedName() {
      return getSelectedItem().toString();
   }

   /**
    * Yields '0' when the second option is selected and '1' for any other choice.
    */
   char getSelectedCode() {
      return ErrorLog.areEqual(getSelectedItem(), LegTypeOptions.VALUES[1]) ? '0' : '1';
   }
}

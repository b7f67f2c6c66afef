/*
 * Renders exchange entries: while ProbLabController.flag is false, a String value is shown as the
 * label that SmartExpiryMap.toKeyLabel gives for it. Any other value falls back to an empty cell.
 */
package feature.probabilitylab;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import jutils.ErrorLog;

class ExchangeCellRenderer extends DefaultListCellRenderer 
{
   final ProbLabController owner;
   
   ExchangeCellRenderer(ProbLabController owner) {this.owner = owner;}  
   
   @Override
   public Component getListCellRendererComponent(
                           JList list, 
                           Object value, 
                           int index, 
                           boolean isSelected, 
                           boolean cellHasFocus)
   {
      Object label = null;
      if (!ProbLabController.flag && value instanceof String)
      {
         label = feature.probabilitylab.model.SmartExpiryMap.toKeyLabel((String)value); 
         return super.getListCellRendererComponent(list, label, index, isSelected, cellHasFocus);
      }
      // A null value is rendered blank without a warning. Any other value that is not a String is
      // logged and also rendered blank.
      if (value != null)
         ErrorLog.warning("unexpected exchange value %s", new Object[]{value});
      
      return super.getListCellRendererComponent(list, label, index, isSelected, cellHasFocus);
   }
}

/*
 * Renders SmartExpiry entries of the expiry combo as text from ProbLabController.formatExpiry, in
 * the combo's font, made bold for regular expiries. Other values render blank in the combo's font,
 * and those that are not null are logged as unexpected.
 */
package feature.probabilitylab;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JList;

import veldaren.ThemedListCellRenderer;

import jutils.ErrorLog;

import optionmodel.SmartExpiry;

class ExpiryCellRenderer extends ThemedListCellRenderer
{
   final ProbLabController controller;
   
   ExpiryCellRenderer(ProbLabController probLabController) {controller = probLabController;}

   @Override
   public Component getListCellRendererComponent(
                     JList list, 
                     Object value, 
                     int index, 
                     boolean isSelected, 
                     boolean cellHasFocus)
   {
      Object newValue = null;
      // The combo's font is read on each call, so every cell, even a blank one, matches the
      // combo's current font.
      Font font = ProbLabController.getExpiryCombo(controller).getFont();
      if (!ProbLabController.flag && value instanceof SmartExpiry)
      {
         SmartExpiry se = (SmartExpiry)value;
         newValue = ProbLabController.formatExpiry(se.getExpiry());
         // regular expiries are shown in bold
         if (se.isRegular())
            font = font.deriveFont(Font.BOLD);
         Component rendered =
           super.getListCellRendererComponent(list, newValue, index, isSelected, cellHasFocus);
         // Set after the superclass call so that it overrides whatever font that call gave the
         // component.
         rendered.setFont(font);
         return rendered;
      }
      if (value != null)
         ErrorLog.warning("unexpected value %s", new Object[]{value});
      
      Component rendered =
        super.getListCellRendererComponent(list, newValue, index, isSelected, cellHasFocus);
      rendered.setFont(font);
      return rendered;
   }
    
}

/*
 * Search field for the field selector: a hint text field whose background is white while its text
 * is blank and dark grey otherwise. Text changes go to SearchTextListener, which retints the field
 * and makes the owning panel refilter. Escape goes to ClearActionListener. The clear button's
 * clicks go to ClearSearchListener, and an IconUpdater watches the text document for that button.
 * Both handlers reach the panel through this field's owner field.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

import jutils.ErrorLog;
import jutils.HintTextField;

import scanner.sidecar.vehicle.IconButton;

import trader.action.TaggedActionHandler;
import trader.common.ActionKeys;
import trader.common.qfilter.FilterAction;
import trader.common.qfilter.FilterField;
import trader.common.tag.TimeTagLabels;

import obtator.veldaren.effect.EffectInstaller;

class SelectorFilterField extends FilterField {
   final FieldSelectorPanel owner;

   public SelectorFilterField(FieldSelectorPanel owner) {
      super(new HintTextField(TimeTagLabels.Vcc.getLabel(), 12), TimeTagLabels.Vcc.getLabel());
      this.owner = owner;
      // Sets the starting tint before any listener is attached, so the first colour comes from the
      // starting text.
      applyTint(getFilterText());

      // Only the outer field gets the etched border; the text component gets padding alone.
      setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
      getTextComponent().setBorder(BorderFactory.createEmptyBorder(3, 2, 3, 0));

      addFilterListener(new SearchTextListener(this, owner));
      addEscapeListener(new ClearActionListener(this, owner));

      EffectInstaller.install(getTextComponent(), FieldSelectorPanel.getEffect());
      getTextComponent().putClientProperty("SUPPRESS_FOCUS_EFFECT", Boolean.TRUE);
   }

   private void applyTint(String grey) {
      // Blank by ErrorLog.isBlank gives white, and anything else gives dark grey. The same colour
      // goes to this panel, the text component and the trailing component, so they read as one
      // strip.
      Color bg = ErrorLog.isBlank(grey) ? FieldSelectorPanel.getWhite() : FieldSelectorPanel.getDarkGrey();
      setBackground(bg);
      setFieldBackground(bg);
      getTextComponent().setBackground(bg);
      getTrailingComponent().setBackground(bg);
   }

   @Override
   protected JComponent createClearButton() {
      IconButton clear = new IconButton();
      clear.addActionListener(new ClearSearchListener(this));
      clear.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 2));
      ((JTextField) getTextComponent()).getDocument().addDocumentListener(new IconUpdater(this, clear));
      return clear;
   }

   @Override
   protected TaggedActionHandler createAction() {
      return new FilterAction(this, ActionKeys.Tc);
   }

   /**
    * Static hook that lets SearchTextListener reach the private applyTint.
    */
   static void updateTint(SelectorFilterField searchPanel, String color) {
      searchPanel.applyTint(color);
   }

   public String getText() {
      return getFilterText();
   }

   public void clearFilter() {
      // Setting empty text edits the document, so the IconUpdater attached in createClearButton
      // sees the change.
      getTextComponent().setText("");
   }

   public void setFieldBackground(Color color) {
      getTextComponent().setBackground(color);
   }
}

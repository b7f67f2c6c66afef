package jalrorio;

import java.awt.FlowLayout;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import elrelin.SecDefList;
import elrelin.ProcessEvent;
import elrelin.SecDef;
import feature.combo.ComboConfigMgr;
import jclient.ContractRequest;
import jclient.SecDefProcessor;
import jfix.ExchangeComboRules;
import jfix.InstrumentDetails;
import jfix.OptionRight;
import jutils.ErrorLog;

/**
 * One leg of the combo panel: its symbol, quantity, kind and, for an option, expiry, strike and
 * right. Enter in a field checks the leg against the combo rules of the exchange and asks for its
 * contract; once the contract is found the row is filled in and, when it was the last row, an
 * empty row follows it.
 */
public class LegRow extends JPanel {
   private static final String EXCHANGE = "SMART";

   private final ComboPanel panel;
   private final JTextField symbolField = new JTextField(6);
   private final JTextField quantityField = new JTextField("1", 3);
   private final LegTypeComboBox typeBox = new LegTypeComboBox();
   private final JTextField expiryField = new JTextField(7);
   private final JTextField strikeField = new JTextField(5);
   private final JComboBox<String> rightBox = new JComboBox<String>(new String[] { "C", "P" });
   private final List<JComponent> fields;
   private volatile boolean submitting;
   private SecDef secDef;

   LegRow(ComboPanel panel) {
      super(new FlowLayout(FlowLayout.LEFT, 4, 2));
      this.panel = panel;
      this.fields = Arrays.<JComponent>asList(this.symbolField, this.quantityField, this.typeBox, this.expiryField, this.strikeField, this.rightBox);
      String[] tips = { "Symbol", "Quantity", "Kind", "Expiry (yyyyMMdd)", "Strike", "Right" };
      for (int i = 0; i < this.fields.size(); i++) {
         this.fields.get(i).setToolTipText(tips[i]);
         this.add(this.fields.get(i));
      }
      for (JTextField field : new JTextField[] { this.symbolField, this.quantityField, this.expiryField, this.strikeField }) {
         field.addActionListener(e -> this.onEnter());
      }
      this.typeBox.addActionListener(e -> this.updateOptionFields());
      this.updateOptionFields();
   }

   /** The first row of the panel, which joins the panel's legs at once. */
   static LegRow create(ComboPanel panel) {
      LegRow row = new LegRow(panel);
      panel.getLegs().add(row);
      return row;
   }

   /** Opens the row for input and moves the focus to its symbol. */
   public void activate() {
      this.setEditing(true, true);
      this.updateOptionFields();
      ErrorLog.invokeLater(new FocusRequestTask(this, LegColumn.SYMBOL.ordinal()));
   }

   public String getSymbol() {
      return this.symbolField.getText().trim().toUpperCase();
   }

   /** The kind of the leg once its contract was found; null while the row is not filled in. */
   public LegType getLegType() {
      return this.secDef == null ? null : LegType.fromCode(this.typeBox.getSelectedCode());
   }

   public int getLegRatio() {
      return (int) this.getQuantity();
   }

   /** Moves the caret of the symbol field, as far as its text reaches. */
   public void setPosition(int position) {
      this.symbolField.setCaretPosition(Math.min(position, this.symbolField.getText().length()));
   }

   /** The quantity entered; 0 when it is no number. */
   public double getQuantity() {
      return parse(this.quantityField.getText());
   }

   public InstrumentDetails getInstrumentType() {
      return LegType.fromCode(this.typeBox.getSelectedCode()).getInstrumentType();
   }

   public JTextField getField(LegColumn column) {
      return (JTextField) this.fields.get(column.ordinal());
   }

   /** The strike entered; 0 when it is no number. */
   public double getStrike() {
      return parse(this.strikeField.getText());
   }

   public String getRight() {
      return (String) this.rightBox.getSelectedItem();
   }

   public String getExpiry() {
      return this.expiryField.getText().trim();
   }

   /** Keeps the values of the row: they are shown but no longer edited. */
   public void finishEditing() {
      this.setEditing(false, true);
   }

   /** Locks every field of the row. */
   public void disableEditing() {
      this.setEditing(false, false);
   }

   private void setEditing(boolean editable, boolean enabled) {
      for (JComponent field : this.fields) {
         if (field instanceof JTextField) {
            ((JTextField) field).setEditable(editable);
            field.setEnabled(enabled);
         } else {
            field.setEnabled(editable && enabled);
         }
      }
   }

   private void updateOptionFields() {
      boolean option = this.getInstrumentType() == InstrumentDetails.OPTION;
      boolean open = this.secDef == null;
      this.expiryField.setEnabled(option && open);
      this.strikeField.setEnabled(option && open);
      this.rightBox.setEnabled(option && open);
   }

   /** Checks the leg against the exchange's combo rules, which then send its request. */
   private void onEnter() {
      if (this.submitting || this.secDef != null) {
         return;
      }
      String localSymbol = this.getInstrumentType() == InstrumentDetails.STOCK ? this.getSymbol() : null;
      ComboSubmitHandler handler = new ComboSubmitHandler(this, localSymbol);
      ComboConfigMgr mgr = ComboConfigMgr.instance();
      if (mgr != null) {
         mgr.requestConfig(EXCHANGE, handler);
      } else {
         handler.onConfigReady(new ExchangeComboRules(EXCHANGE));
      }
   }

   /** The definition among those found that matches the request's expiry, strike and right. */
   private static SecDef findMatch(ContractRequest request, SecDefList defs) {
      if (defs == null) {
         return null;
      }
      for (SecDef def : defs) {
         if (def.getSecType() != request.getInstrumentType()) {
            continue;
         }
         if (request.getInstrumentType().hasRight()) {
            if (!request.getExpiry().equals(def.getExpiry())
                  || Math.abs(parse(request.getStrike()) - def.getStrike()) > 1e-6
                  || OptionRight.fromChar(def.getRight()) != request.getRight()) {
               continue;
            }
         }
         return def;
      }
      return null;
   }

   private void onDefinitions(ContractRequest request, ProcessEvent event) {
      SecDef found = findMatch(request, event.getSecDefs());
      SwingUtilities.invokeLater(() -> this.onFound(found));
   }

   private void onFound(SecDef found) {
      this.submitting = false;
      if (found == null) {
         this.panel.showMessage(LegMessages.NOT_FOUND);
         return;
      }
      this.secDef = found;
      this.finishEditing();
      List<LegRow> legs = this.panel.getLegs();
      if (!legs.isEmpty() && legs.get(legs.size() - 1) == this) {
         LegRow next = new LegRow(this.panel);
         this.panel.addLeg(next, new JSeparator());
         next.activate();
      }
      this.panel.refreshHeader();
      this.panel.revalidate();
   }

   private static double parse(String text) {
      try {
         return Double.parseDouble(text.trim());
      } catch (NumberFormatException | NullPointerException e) {
         return 0;
      }
   }

   static List<JComponent> fieldsOf(LegRow row) {
      return row.fields;
   }

   static ComboPanel panelOf(LegRow row) {
      return row.panel;
   }

   static void setSubmitting(LegRow row, boolean submitting) {
      row.submitting = submitting;
   }

   /** Asks the server for the definitions of the leg's contract. */
   static void submit(LegRow row, ContractRequest request) {
      row.panel.getSession().requestSecDef(request, new SecDefProcessor() {
         @Override
         public void process(ProcessEvent event) {
            row.onDefinitions(request, event);
         }

         @Override
         public void onError(String error) {
            ErrorLog.log("Leg request failed: " + error);
            SwingUtilities.invokeLater(() -> row.onFound(null));
         }
      });
   }
}

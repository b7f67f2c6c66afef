package jalrorio;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The bottom line of the combo panel: the currency of the combo, the number of legs filled in
 * and the button that clears the legs. While the panel holds a single leg it shows that no combo
 * is built yet.
 */
class ComboHeader extends JPanel {
   private static final String[] CURRENCIES = { "USD", "EUR", "GBP", "CHF", "JPY", "CAD", "AUD", "HKD" };

   private final ComboPanel panel;
   private final JComboBox<String> currencyBox = new JComboBox<String>(CURRENCIES);
   private final JLabel legsLabel = new JLabel();
   private boolean singleLegMode = true;

   ComboHeader(ComboPanel panel) {
      super(new FlowLayout(FlowLayout.LEFT, 6, 2));
      this.panel = panel;
      JButton clearButton = new JButton("Clear");
      clearButton.addActionListener(e -> {
         this.panel.onClear();
         this.setSingleLegMode(true);
         this.panel.revalidate();
         this.panel.repaint();
      });
      this.add(this.currencyBox);
      this.add(this.legsLabel);
      this.add(clearButton);
      this.updateLabel(0);
   }

   /** The code of the currency chosen; empty when none is. */
   String getSelectedCode() {
      Object selected = this.currencyBox.getSelectedItem();
      return selected == null ? "" : selected.toString();
   }

   /** The currency of the combo, USD when none is chosen. */
   String getCurrency() {
      String code = this.getSelectedCode();
      return code.isEmpty() ? "USD" : code;
   }

   void setSingleLegMode(boolean singleLegMode) {
      this.singleLegMode = singleLegMode;
      this.refresh();
   }

   /** Shows the number of legs that are filled in. */
   void refresh() {
      this.updateLabel(this.panel.getLegs().isEmpty() ? 0 : this.panel.getActiveLegCount());
   }

   private void updateLabel(int count) {
      this.legsLabel.setText(this.singleLegMode ? "Single leg" : count + " legs");
   }
}

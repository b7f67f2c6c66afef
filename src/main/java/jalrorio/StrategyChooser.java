package jalrorio;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;

import elrelin.SecDef;
import elrelin.SecDefSelection;
import jalrorio.strategy.StrategyLeg;
import jclient.AppContext;
import jclient.ContractRequest;
import jfix.ExchangeComboRules;
import jfix.InstrumentDetails;

/**
 * Chooses the legs of a strategy among the contracts of a symbol: the type box picks the kind of
 * leg, the list shows the contracts of that kind that the server knows for the symbol, and the
 * select button hands the chooser on once contracts are picked. Each picked contract becomes a
 * leg bought once.
 */
class StrategyChooser extends JPanel implements StrategySelector {
   private static final String EXCHANGE = "SMART";

   private final JTextField symbolField = new JTextField(8);
   private final LegTypeComboBox typeBox = new LegTypeComboBox();
   private final DefaultListModel<SecDef> definitions = new DefaultListModel<SecDef>();
   private final JList<SecDef> list = new JList<SecDef>(this.definitions);
   private final JButton selectButton = new JButton("Select");
   private final SecDefSelection selection = new SecDefSelection();
   private final Consumer<StrategySelector> onSelect;

   /** @param onSelect takes the chooser when the user selects its strategy */
   StrategyChooser(Consumer<StrategySelector> onSelect) {
      super(new BorderLayout());
      this.onSelect = onSelect;
      JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
      top.add(this.symbolField);
      top.add(this.typeBox);
      this.symbolField.addActionListener(new LegTypeListener(this));
      this.typeBox.addActionListener(new LegTypeListener(this));
      this.list.addListSelectionListener(this);
      this.selectButton.addActionListener(new StrategySelectListener(this));
      this.selectButton.setEnabled(false);
      JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      bottom.add(this.selectButton);
      this.add(top, BorderLayout.NORTH);
      this.add(new JScrollPane(this.list), BorderLayout.CENTER);
      this.add(bottom, BorderLayout.SOUTH);
   }

   /** Asks the server for the contracts of the symbol of the kind chosen; they replace the list. */
   void onLegTypeSelected() {
      this.definitions.clear();
      String symbol = this.getSymbol();
      if (symbol.isEmpty()) {
         return;
      }
      ContractRequest request = new ContractRequest(symbol, EXCHANGE, this.getInstrumentType(), 0);
      AppContext.getInstance().requestSecDef(request, event -> SwingUtilities.invokeLater(() -> {
         this.definitions.clear();
         for (SecDef def : event.getSecDefs()) {
            this.definitions.addElement(def);
         }
      }));
   }

   /** Hands a complete strategy on. */
   static void selectStrategy(StrategyChooser chooser) {
      if (chooser.isComplete()) {
         chooser.onSelect.accept(chooser);
      }
   }

   @Override
   public void valueChanged(ListSelectionEvent e) {
      this.selection.clear();
      this.selection.addAll(this.list.getSelectedValuesList());
      this.selectButton.setEnabled(this.isComplete());
   }

   @Override
   public InstrumentDetails getInstrumentType() {
      return LegType.fromCode(this.typeBox.getSelectedCode()).getInstrumentType();
   }

   @Override
   public String getSymbol() {
      return this.symbolField.getText().trim().toUpperCase();
   }

   @Override
   public String getExchange() {
      return EXCHANGE;
   }

   @Override
   public SecDefSelection getSelection() {
      return this.selection;
   }

   @Override
   public boolean isComplete() {
      return !this.getSymbol().isEmpty() && !this.selection.isEmpty();
   }

   /** One bought leg for each contract picked; none when the combo's exchange takes no combos. */
   @Override
   public List<StrategyLeg> buildLegs(ComboDefinition dialog) {
      ExchangeComboRules rules = dialog.getRules();
      if (rules != null && rules.isReady() && !rules.allowsSpread()) {
         return Collections.emptyList();
      }
      List<StrategyLeg> legs = new ArrayList<StrategyLeg>();
      for (SecDef def : this.selection) {
         legs.add(new StrategyLeg(def, new LegRatio(1)));
      }
      return legs;
   }

   @Override
   public String getDescription() {
      return this.getSymbol() + " " + this.getInstrumentType().getDisplayName() + " (" + this.selection.size() + " legs)";
   }
}

package jalrorio;

import java.awt.FlowLayout;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import jclient.MarketDataContract;

/**
 * A row of the strategy list: a strategy on the options of a market and their underlying, bought
 * or sold as a whole. The row shows its kind, the side of its first and of its second leg, and its
 * quantity; the side button turns it around. Its combo holds the legs that the strategy builds,
 * each with its ratio, side and contract.
 */
abstract class StrategyRow extends JPanel {
   protected final JLabel primarySideLabel = new JLabel();
   protected final JLabel secondarySideLabel = new JLabel();
   protected boolean buySide = true;
   private final MarketModel market;
   private final SpinnerNumberModel baseQuantity = new SpinnerNumberModel(1, 1, Integer.MAX_VALUE, 1);
   private LegBuilder legBuilder;

   protected StrategyRow(MarketModel market) {
      super(new FlowLayout(FlowLayout.LEFT, 6, 2));
      this.market = market;
      this.setName(this.getTypeKey());
      JButton sideButton = new JButton("Buy/Sell");
      sideButton.addActionListener(e -> {
         this.buySide = !this.buySide;
         this.updateSideLabels();
      });
      this.add(new JLabel(this.getRowType().getLabel()));
      this.add(new JSpinner(this.baseQuantity));
      this.add(this.primarySideLabel);
      this.add(this.secondarySideLabel);
      this.add(sideButton);
      this.updateSideLabels();
   }

   /** The kind of the row, which the row shows. */
   abstract RowType getRowType();

   /** The key that names the kind of strategy. */
   protected abstract String getTypeKey();

   /** Adds the legs of the strategy to the leg builder. */
   abstract void buildLegs();

   /** Shows the side of each leg for the row's side. */
   protected abstract void updateSideLabels();

   public int getBaseQuantity() {
      return this.baseQuantity.getNumber().intValue();
   }

   /** The quantity of the row: the base quantity scaled by the ratio. */
   public int getQuantity() {
      return (int) Math.round(this.getBaseQuantity() * this.getRatio());
   }

   /** The units of the underlying that one option stands for: the ratio of their multipliers. */
   public double getRatio() {
      List<MarketDataContract> options = this.getOptions();
      if (options.isEmpty()) {
         return 1.0D;
      }
      return (double) options.get(0).getMultiplier() / Math.max(1, this.getUnderlying().getMultiplier());
   }

   public List<MarketDataContract> getOptions() {
      return this.market.getOptions();
   }

   public MarketDataContract getUnderlying() {
      return this.market.getUnderlying();
   }

   LegBuilder getLegBuilder() {
      return this.legBuilder;
   }

   /** The combo of the strategy, with the legs it builds for the row's side. */
   public ComboLegsDefinition buildCombo() {
      ComboLegsDefinition combo = new ComboLegsDefinition(null, null);
      this.legBuilder = new LegBuilder(combo);
      this.buildLegs();
      return combo;
   }

   /** Adds legs to a combo, each from its ratio, side and contract. */
   static final class LegBuilder {
      private final ComboLegsDefinition combo;

      LegBuilder(ComboLegsDefinition combo) {
         this.combo = combo;
      }

      void addLeg(double ratio, char side, MarketDataContract contract) {
         this.combo.addLeg(new ComboLeg(contract.getConid(), side, (int) Math.round(ratio)));
      }
   }
}

/*
 * Builds the order part of a backtesting sidecar: a combo box of order types, an auxiliary price
 * row, and a box that turns size rounding on or off with a linked note under it. The constructor
 * lays these out as table rows, each with a help icon beside it, and sets initial selections
 * before adding listeners. updateOrderTypes fills the type box and gives both boxes one shared
 * size. The static read and get methods let other classes in the package reach the selected type,
 * its strategy, the aux price and the rounding policy.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingOrderType;
import feature.pb.data.order.InvestmentOrderStrategy;
import feature.portfoliobuilder.ui.BacktestingUi;

import java.awt.Color;
import java.awt.Dimension;
import java.util.List;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import tordenex.SizeRoundPolicy;

import veldaren.SimpleTypedComboBox;
import veldaren.TypedComboBox;
import veldaren.layout.TableCell;
import veldaren.layout.TableLayout;
import veldaren.layout.TableLayoutSpec;
import veldaren.sidecar.SidecarType;
import veldaren.sidecar.SidecarWindow;

import scanner.filter.ui.HelpIcon;
import scanner.sidecar.vehicle.HelpIcons;

import trader.common.FontUtil;
import trader.common.PopupException;
import trader.common.document.DocumentFormat;
import trader.common.tag.ActionTag;
import trader.common.tag.Tags;

class OrderSidecarPanel extends JPanel {
   private final TypedComboBox<BacktestingOrderType> orderTypeBox;
   private final TypedComboBox<ActionTag> templateBox;
   /**
    * Rounding policy owned by this panel. The field is final, so setPolicy copies into this object
    * instead of replacing it, and anyone holding it sees the change.
    */
   private final SizeRoundPolicy roundPolicy;
   private JTextPane noteArea;
   /**
    * Price field that getAuxPriceValue reads; reading it can throw PopupException.
    */
   private final DocumentFormat document;
   final BacktestingOrderSidecar host;

   /**
    * Returns an empty string while no order type is selected; otherwise it returns the selected
    * type's display name.
    */
   private String getSelectedOrderTypeName() {
      Object selected = this.orderTypeBox.getSelected();
      if (!BacktestingOrderSidecar.layoutSuppressed) {
         if (selected == null) {
            return "";
         }

         selected = this.orderTypeBox.getSelected();
      }

      return ((BacktestingOrderType)selected).getDisplayName();
   }

   public SizeRoundPolicy getRoundPolicy() {
      return this.roundPolicy;
   }

   /**
    * Callers must make sure an order type is selected, as hasSelection checks, because the
    * selected type is dereferenced directly.
    */
   private InvestmentOrderStrategy getSelectedStrategy() {
      BacktestingOrderType selected = this.orderTypeBox.getSelected();
      return selected.getStrategy();
   }

   /**
    * Creates every component and listener; the package constructor delegates here.
    */
   private OrderSidecarPanel(BacktestingOrderSidecar sidecar, SidecarWindow window, SidecarType type) {
      this.orderTypeBox = new SimpleTypedComboBox<>();
      this.templateBox = new SimpleTypedComboBox<>(new ActionTag[]{Tags.POLICY_ON, Tags.POLICY_OFF});
      this.roundPolicy = SizeRoundPolicy.create();
      this.document = BacktestingUi.createPriceField();
      this.host = sidecar;
      // Both boxes start with no selected item and with hint text set.
      this.templateBox.setSelectedItem(null);
      this.templateBox.setHint(Tags.POLICY_HINT.text(), 2, Color.WHITE);
      this.orderTypeBox.setHint(Tags.ORDER_TYPE_HINT.text(), 2, Color.WHITE);
      this.orderTypeBox.setSelectedItem(null);
      this.orderTypeBox.refresh();
      JLabel priceLabel = new JLabel(Tags.AUX_PRICE_LABEL.text());
      JPanel pricePanel = FontUtil.createRow(Box.createHorizontalGlue(), priceLabel, FontUtil.createGap(), this.document, Box.createHorizontalGlue());
      pricePanel.setOpaque(false);
      HelpIcon priceHelp = HelpIcons.create(Tags.AUX_PRICE_LABEL.text(), this.host.getFontType());
      // The listener receives the price row and its help icon, which are hidden just below, so
      // neither shows when the panel is first built.
      this.orderTypeBox.addActionListener(new OrderTypeChangeListener(this, sidecar, pricePanel, priceHelp));
      pricePanel.setVisible(false);
      priceHelp.setVisible(false);
      this.setOpaque(false);
      // templateBox is always set by this point, so the table gets three rows: order type, aux
      // price and rounding policy.
      TableLayout layout = new TableLayout(5, 5, this.templateBox != null ? 3 : 2, 3);
      TableLayoutSpec spec = layout.getSpec();
      spec.setColumn(0, 8, 100, 0);
      spec.setColumn(1, 6, 0, 0);
      // The row counter first sizes the rows and is then reset to 0, so components go into the
      // rows in the same order.
      int row = 0;
      spec.setRow(row++, 8, 100, 0);
      spec.setRow(row++, 8, 100, 0);
      TypedComboBox<ActionTag> policyBox = this.templateBox;
      if (!BacktestingOrderSidecar.layoutSuppressed) {
         if (policyBox != null) {
            spec.setRow(row++, 8, 100, 0);
         }

         this.setLayout(layout);
         row = 0;
         this.add(this.orderTypeBox, new TableCell(row, 1, 0, 1));
         this.add(HelpIcons.create(Tags.ORDER_TYPE_HELP.text(), this.host.getFontType()), new TableCell(row, 1, 1, 1, 0, 2));
         ++row;
         this.add(pricePanel, new TableCell(row, 1, 0, 1));
         this.add(priceHelp, new TableCell(row, 1, 1, 1, 0, 2));
         policyBox = this.templateBox;
      }

      // The rounding section is a two-row sub-table, with the box above the note, placed in the
      // third row with its own help icon.
      if (policyBox != null) {
         this.noteArea = HtmlPanes.createLinkPane(new RoundNoteLinkListener(this, sidecar), Tags.POLICY_NOTE.text());
         this.noteArea.setFont(window.getFontType().smallerBoldFont(2));
         // The policy starts from the enabled flag of the trade pricing settings, and the box
         // mirrors it: an enabled setting selects POLICY_ON.
         this.roundPolicy.setEnabled(BacktestingOrderSidecar.getTradeSettings().getPricingSettings().getRoundPolicy().isEnabled());
         this.templateBox.selectItem(this.roundPolicy.isEnabled() ? Tags.POLICY_ON : Tags.POLICY_OFF);
         // The listener is added after the initial selectItem, so that setup choice does not
         // notify it.
         this.templateBox.addActionListener(new SizeRoundPolicyListener(this, sidecar));
         TableLayout policyLayout = new TableLayout(0, 0, 2, 1);
         TableLayoutSpec policySpec = policyLayout.getSpec();
         policySpec.setColumn(0, 8, 100, 0);
         policySpec.setRow(0, 3, 0, 0);
         policySpec.setRow(1, 3, 0, 0);
         JPanel policyPanel = new JPanel();
         policyPanel.setOpaque(false);
         policyPanel.setLayout(policyLayout);
         policyPanel.add(this.templateBox, new TableCell(0, 1, 0, 1));
         policyPanel.add(this.noteArea, new TableCell(1, 1, 0, 1, 5, 1));
         ++row;
         this.add(policyPanel, new TableCell(row, 1, 0, 1));
         this.add(HelpIcons.create(Tags.POLICY_HELP.text(), this.host.getFontType()), new TableCell(row, 1, 1, 1, 0, 2));
      }

   }

   /**
    * Shows POLICY_ON when the given policy is enabled and POLICY_OFF otherwise. It does not change
    * roundPolicy.
    */
   public void syncTemplateSelection(SizeRoundPolicy policy) {
      this.templateBox.selectItem(policy.isEnabled() ? Tags.POLICY_ON : Tags.POLICY_OFF);
   }

   /**
    * Replaces the box items but keeps the prior selection. When the list has exactly one type,
    * that type is selected instead.
    */
   private void updateOrderTypes(List<BacktestingOrderType> types) {
      BacktestingOrderType selected = this.orderTypeBox.getSelected();
      if (!BacktestingOrderSidecar.layoutSuppressed) {
         if (types.size() == 1) {
            selected = types.get(0);
         }

         this.orderTypeBox.setItems(types);
         this.orderTypeBox.setSelected(selected);
         this.orderTypeBox.refresh();
      }

      // Both boxes get the larger width and the larger height of the two; for example, 120x20 and
      // 90x24 give 120x24 for each. Once a preferred size is set it stays fixed, so later calls
      // never shrink the boxes.
      if (this.templateBox != null) {
         Dimension size = new Dimension();
         size.width = Math.max(this.orderTypeBox.getPreferredSize().width, this.templateBox.getPreferredSize().width);
         size.height = Math.max(this.orderTypeBox.getPreferredSize().height, this.templateBox.getPreferredSize().height);
         this.templateBox.setPreferredSize(size);
         this.orderTypeBox.setPreferredSize(size);
      }

   }

   /**
    * Returns 0.0 when the selected strategy does not use an aux price. The price field is read,
    * and PopupException can come up, only when the strategy does use one.
    */
   private double getAuxPriceValue() throws PopupException {
      if (!BacktestingOrderSidecar.layoutSuppressed) {
         InvestmentOrderStrategy strategy = this.getSelectedStrategy();
         if (!strategy.usesAuxPrice()) {
            return 0.0D;
         }
      }

      return this.document.getValue();
   }

   /**
    * True only when an order type is selected and roundPolicy is not null.
    */
   private boolean hasSelection() {
      boolean selected = this.orderTypeBox.getSelected() != null;
      if (this.templateBox != null) {
         if (BacktestingOrderSidecar.layoutSuppressed) {
            return selected;
         }

         if (selected) {
            selected &= this.roundPolicy != null;
         }
      }

      return selected;
   }

   /**
    * Package constructor; it delegates to the private one.
    */
   OrderSidecarPanel(BacktestingOrderSidecar sidecar, SidecarWindow window, SidecarType type, OrderPanelAccess access) {
      this(sidecar, window, type);
   }

   /**
    * The static helpers from here on give other classes in the package access to private state and
    * methods.
    */
   static double readAuxPrice(OrderSidecarPanel panel) throws PopupException {
      return panel.getAuxPriceValue();
   }

   static InvestmentOrderStrategy readStrategy(OrderSidecarPanel panel) {
      return panel.getSelectedStrategy();
   }

   static String readSelectedName(OrderSidecarPanel panel) {
      return panel.getSelectedOrderTypeName();
   }

   static boolean hasSelectionOf(OrderSidecarPanel panel) {
      return panel.hasSelection();
   }

   static TypedComboBox getOrderTypeBox(OrderSidecarPanel panel) {
      return panel.orderTypeBox;
   }

   static JTextPane getNoteArea(OrderSidecarPanel panel) {
      return panel.noteArea;
   }

   static TypedComboBox getTemplateBox(OrderSidecarPanel panel) {
      return panel.templateBox;
   }

   /** The box that switches the size rounding on or off. */
   static TypedComboBox<ActionTag> getOptionSelector(OrderSidecarPanel panel) {
      return panel.templateBox;
   }

   static SizeRoundPolicy getRoundPolicyOf(OrderSidecarPanel panel) {
      return panel.roundPolicy;
   }

   static void updateOrderTypesOf(OrderSidecarPanel panel, List types) {
      panel.updateOrderTypes(types);
   }

   /**
    * getPolicy and getSizeRoundPolicy both return the live roundPolicy object.
    */
   SizeRoundPolicy getPolicy() {
      return getRoundPolicy();
   }

   /** Takes the rounding of the policy, and shows it in the policy box. */
   void setPolicy(SizeRoundPolicy policy) {
      this.roundPolicy.copyFrom(policy);
      syncTemplateSelection(policy);
   }

   SizeRoundPolicy getSizeRoundPolicy() {
      return getRoundPolicy();
   }

   /** The chosen order type, as the sizing section's title shows it. */
   static String getSummaryText(OrderSidecarPanel panel) {
      return readSelectedName(panel);
   }

   /**
    * Investing is allowed exactly when hasSelection holds.
    */
   static boolean isInvestAllowed(OrderSidecarPanel panel) {
      return hasSelectionOf(panel);
   }
}

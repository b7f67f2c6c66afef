/*
 * Shows a one-line status for a spread builder order and fills it by asking the order manager for
 * a preview. updateFromModel derives side, quantity, contract and allocation from the builder's
 * spread and skips the request when these match the last ones. Otherwise it sends a preview
 * request, and StatusPreviewCallback writes the outcome through setText. An optional prefix copy
 * always holds the prefixed text and only serves for sizing. lock stops both updates and late
 * preview replies.
 */
package feature.spreadbuilder.ui;

import feature.font.FontType;
import feature.spreadbuilder.SpreadBuilder;
import feature.spreadbuilder.ui.SpreadBuilderOrderPanel.PanelWintabCallback;

import norrivio.attribs.combo.ReferenceBucketLabel;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.MarketDataContract;
import jclient.OrderCreator;
import jclient.PriceSnapshot;
import jclient.Quote;

import jfa.allocations.AllocationParams;

import jfix.OrderSide;
import jfix.ReferenceTag;

import jibtypes.OrderState;

import veldaren.HintLabel;
import veldaren.layout.RowLayout;

import jutils.ErrorLog;

import trader.common.tag.Tag;
import trader.order.OrderHandler;
import trader.order.OrderSource;
import trader.order.OrderStatus;

/**
 * Display status.
 */
class StatusLabelPanel extends JPanel {

    private StatusLabelPanel(FontType fontType) {
        setOpaque(false);
        setLayout(
                new RowLayout(2)
        );
        // label shows the text; hintLabel shows the status tag text and is visible only while the
        // prefix is hidden.
        add(label = new JLabel());
        add(hintLabel = HintLabel.create(
                Tag.STATUS.getText()));
        label.setFont(fontType.font());
        setText("");
    }

    // package access to the private constructor
    StatusLabelPanel(FontType fontType, PanelWintabCallback accessTag) {
        this(fontType);
    }

    private JLabel label;
    private String text;
    private HintLabel hintLabel;
    private boolean showPrefix = true;

    public void lock() {
        locked = true;
    }

    /**
     * The copy is built with the private constructor, so it has no copy of its own. It is not
     * added as a child here and serves only to size the row.
     */
    public void addPrefixPanel(FontType fontType) {
        prefixPanel = new StatusLabelPanel(fontType);

        // hintLabel unused in prefix.
        prefixPanel.hintLabel.setVisible(false);
    }

    public void setText(String s) {
        if (prefixPanel != null) {
            // The copy always carries the prefix, even for empty text, so it measures the prefixed
            // form.
            prefixPanel.label.setText(Tag.STATUS.getText(": ") + s);
        }
        text = s;
        // With showPrefix on, text "X" becomes the status tag text followed by ": X"; empty text
        // stays empty and hides the hint.
        label.setText(showPrefix && ErrorLog.hasText(s) ? Tag.STATUS.getText(": ") + s : s);
        // hint shows when showPrefix is false
        hintLabel.setVisible(ErrorLog.hasText(s) && !showPrefix);
    }

    @Override
    public void setFont(Font f) {
        super.setFont(f);
        if (prefixPanel == null) {
            return;
        }

        prefixPanel.setFont(f);
    }

    /**
     * Re-applies the stored text so the label and hint switch form at once; an equal value does
     * nothing.
     */
    public void setShowPrefix(boolean b) {
        if (showPrefix == b) {
            return;
        }

        this.showPrefix = b;
        setText(text);
    }

    private StatusLabelPanel prefixPanel;
    private boolean locked;

    /**
     * Without a prefix copy, the panel's own preferred size is used.
     */
    public Dimension getPrefixPreferredSize() {
        if (prefixPanel == null) {
            return super.getPreferredSize();
        }
        return prefixPanel.getPreferredSize();
    }

    /**
     * sideCode, quantity and bucket hold what the last preview was requested for; '0' and 0 mean
     * none.
     */
    private char sideCode = '0';
    private int quantity;
    private AllocationParams allocationParams;
    private MarketDataContract bucket;
    private ReferenceTag referenceLabel;

    public void updateFromModel(SpreadBuilder model) {
        if (locked) {
            return;
        }

        // When the builder reports no contract difference, the remembered values reset and the
        // status clears, so the next change always sends a preview.
        if (!model.isContractDifferent()) {
            sideCode = '0';
            quantity = 0;
            setText("");
            return;
        }

        final Quote spread = model.getSpread();

        // An undefined side counts as '1', and a quantity of 0 or below counts as 1, so both the
        // comparison and the request carry a side and a positive quantity.
        final char side = OrderSide.isUndefined(spread.getSide()) ? '1' : spread.getSide();
        final int value = spread.getQuantity() > 0 ? spread.getQuantity() : 1;
        final MarketDataContract contract = spread.getContract();

        boolean unchanged = this.sideCode == side
                && this.quantity == value
                && contract.isSame(bucket);

        // a changed FA allocation always counts as a change
        if (SpreadBuilderOrderPanel.getClientSession().getAccountSettings().isFinancialAdvisor()
                && spread.getAllocation() != null
                && !spread.getAllocationParams().equals(allocationParams)) {
            // A new AllocationParams is filled from the spread's params rather than keeping the
            // spread's own object.
            allocationParams = new AllocationParams();
            allocationParams.copyFrom(spread.getAllocationParams());
            unchanged = false;
        } else if (spread.getAllocation() == null && allocationParams != null) {
            allocationParams = null;
            unchanged = false;
        }

        if (unchanged) {
            return;
        }

        this.sideCode = side;
        this.quantity = value;
        this.bucket = contract;

        final String ref = spread.getAttributes().get(ReferenceBucketLabel.class);
        this.referenceLabel = (ref != null ? new ReferenceTag(ref) : null);

        // This checks the raw quantity, not value: a quantity of 0 with no allocation asks for a
        // quantity instead of requesting a preview, even though 1 has already been remembered.
        if (spread.getQuantity() == 0 && AllocationParams.isEmpty(allocationParams)) {
            setText(
                    Tag.QUANTITY_REQUIRED.getText());
            return;
        }

        // The preview order uses the strategy builder source and the preview state, and is neither
        // transmitted nor hidden.
        final OrderCreator oc = new OrderCreator(OrderSource.STRATEGY_BUILDER);

        oc.setSide(this.sideCode);
        oc.setQuantity(this.quantity);
        oc.setAllocationParams(allocationParams);
        oc.setOrderState(OrderState.PREVIEW);
        oc.setTransmit(false);
        oc.setHidden(false);
        if (referenceLabel != null) {
            oc.getOrderAttributes().setReferenceLabel(referenceLabel.getValue());
        }
        // The reply goes to StatusPreviewCallback, which keeps the builder so it can check that
        // the reply still matches the spread.
        SpreadBuilderOrderPanel.getClientSession().getOrderManager().requestPreview(contract, oc,
                new StatusPreviewCallback(this, model));
    }

    static boolean isLockedOf(StatusLabelPanel panel) {
        return panel.locked;
    }

    /**
     * Hears the preview of a builder's spread order and shows what the order would be in the status
     * of the panel, unless the panel is locked or the builder's spread changed meanwhile.
     */
    static class StatusPreviewCallback implements OrderHandler {
        final StatusLabelPanel panel;
        final SpreadBuilder model;

        StatusPreviewCallback(StatusLabelPanel panel, SpreadBuilder model) {
            this.panel = panel;
            this.model = model;
        }

        @Override
        public void onOrderCreated(Quote order, OrderStatus status) {
            // The reply is dropped when the panel is locked, or when the builder's spread now
            // holds a different contract object than the order, compared by reference.
            if (StatusLabelPanel.isLockedOf(panel) || order.getContract() != model.getSpread().getContract()) {
                return;
            }
            // Any status other than CREATED is shown by its enum name.
            if (status != OrderStatus.CREATED) {
                panel.setText(status.name());
                return;
            }
            StringBuilder text = new StringBuilder();
            // The text reads side, quantity and description, then " @ " and the builder's spread
            // price formatted with the order's price increment, but only when that price is valid.
            text.append(OrderSide.fromCode(order.getSide())).append(' ').append(order.getQuantity()).append(' ')
                    .append(order.getDescription());
            double price = model.getSpread().getPrice();
            if (PriceSnapshot.isValidPrice(price)) {
                text.append(" @ ").append(order.getPriceIncrement().format(price));
            }
            panel.setText(text.toString());
        }
    }
}

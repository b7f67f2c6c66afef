package feature.pb.ui.sidecar;

import feature.backtesting.data.PortfolioModel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import veldaren.switchcomponent.SwitchStyle;

import jclient.AppContext;
import jclient.Instrument;

import trader.common.document.DocumentFormat;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import trader.order.OrderAmount;
import trader.order.OrderManager;
import trader.order.Unit;

/**
 * The amount panel of an order sidecar: the amount to move, typed as cash or chosen as a
 * percentage. The cash toggle shows the cash field and hides the percentages; a panel that takes
 * money out (direction -1) starts on the percentages, one that puts money in on the cash field.
 */
@SuppressWarnings("serial")
public abstract class BaseSidecarPanel extends SidecarContentPanel {
    private final PortfolioModel model;
    private final JLabel amountLabel = BacktestingOrderSidecar.createLabel(TimeTagLabels.QUANTITY.text() + ":");
    private final DocumentFormat amountField = DocumentFormat.create(10, true);
    private final PercentSwitchPanel percentSwitch = new PercentSwitchPanel(new SwitchStyle());
    private final JToggleButton cashToggle = new JToggleButton("$");

    /** The amount as entered, in the unit that the toggle chooses. */
    protected final Position position = new Position();

    public BaseSidecarPanel(PortfolioModel model, BacktestingOrderSidecar sidecar, int direction) {
        super(sidecar);
        this.model = model;
        setOpaque(false);
        setLayout(new BorderLayout());
        cashToggle.addItemListener(new VisibilityToggle(this));
        cashToggle.setSelected(direction > 0);
        amountLabel.setVisible(direction > 0);
        amountField.setVisible(direction > 0);
        percentSwitch.setVisible(direction <= 0);
        add(createContent(), BorderLayout.CENTER);
    }

    /** The title of the panel. */
    abstract ActionTag getTagType();

    @Override
    public ActionTag getLabelTag() {
        return getTagType();
    }

    /**
     * The cash toggle, the cash field with its label and the percentages.
     */
    protected JComponent createContent() {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
        panel.setOpaque(false);
        panel.add(cashToggle);
        panel.add(amountLabel);
        panel.add(amountField);
        panel.add(percentSwitch);
        return panel;
    }

    JLabel getQuantityLabel() {
        return amountLabel;
    }

    PercentSwitchPanel getQuantityEditor() {
        return percentSwitch;
    }

    PortfolioModel getContext() {
        return model;
    }

    BacktestingOrderSidecar getOrderSidecar() {
        return getHost();
    }

    /**
     * The cash amount while the cash field shows, else the chosen percentage.
     */
    @Override
    OrderAmount getOrder() {
        if (amountField.isVisible()) {
            return new OrderAmount(amountField.getNumber(), Unit.AMOUNT, position.getInstrument());
        }
        return new OrderAmount(position.getQuantity().doubleValue(), Unit.PERCENT, position.getInstrument());
    }

    @Override
    OrderManager getOrderManager() {
        return AppContext.getInstance().getOrderManager();
    }

    /** Builds the content again, as the model now stands. */
    @Override
    void refreshContent() {
        removeAll();
        add(createContent(), BorderLayout.CENTER);
        revalidate();
        repaint();
    }

    /** The amount changed its unit: the sidecar asks again for the orders. */
    void handleSwitch() {
        getHost().refreshOrders();
    }

    static JLabel amountLabelOf(BaseSidecarPanel panel) {
        return panel.amountLabel;
    }

    static DocumentFormat amountFieldOf(BaseSidecarPanel panel) {
        return panel.amountField;
    }

    static PercentSwitchPanel percentSwitchOf(BaseSidecarPanel panel) {
        return panel.percentSwitch;
    }

    /**
     * The percentage that the panel's switch holds. It is a share of the whole partition, so it
     * names no single instrument.
     */
    protected class Position {
        public Double getQuantity() {
            return percentSwitch.getPercent();
        }

        public Instrument getInstrument() {
            return null;
        }
    }
}

package feature.combo.roll;

import java.awt.Component;
import java.util.Objects;

import javax.swing.JOptionPane;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.Quote;

/**
 * Rolls a position into the next contract of its kind: the position is closed and the same size
 * is opened in the contract of the same underlying, kind, strike and right that expires next.
 */
public final class RollFeature {
    private static final RollFeature INSTANCE = new RollFeature();

    private static final char BUY = '1';
    private static final char SELL = '2';

    private RollFeature() {
    }

    public static RollFeature getInstance() {
        return INSTANCE;
    }

    /**
     * The contract that the position rolls into: among the contracts that the session knows, the
     * one with the earliest expiry after the position's that matches it otherwise; null if none.
     */
    public static MarketDataContract getRollTarget(RollData data) {
        MarketDataContract current = data.getContract();
        String expiry = current.getExpiryDate();
        if (expiry == null || expiry.isEmpty()) {
            return null;
        }
        MarketDataContract target = null;
        for (MarketDataContract c : AppContext.getInstance().getContracts().getContracts()) {
            String e = c.getExpiryDate();
            if (c == current || e == null || e.compareTo(expiry) <= 0 || c.getSecType() != current.getSecType()
                    || !Objects.equals(c.getSymbol(), current.getSymbol())
                    || !Objects.equals(c.getExchange(), current.getExchange())) {
                continue;
            }
            if (current.isOption() && (c.getStrike() != current.getStrike() || c.getRight() != current.getRight())) {
                continue;
            }
            if (target == null || e.compareTo(target.getExpiryDate()) < 0) {
                target = c;
            }
        }
        return target;
    }

    /**
     * Asks the user to confirm the roll of the position in the contract, the row's position when a
     * row is given, and places the closing and the opening order in the default account.
     */
    public void showRoll(MarketDataContract contract, Component parent, ClientContext row) {
        double position = row != null ? row.getPositionSize() : contract.getPosition();
        MarketDataContract target = position == 0 ? null : getRollTarget(new RollData(contract, position));
        if (target == null) {
            JOptionPane.showMessageDialog(parent, "No position or no later contract to roll " + contract.getSymbol() + " into");
            return;
        }
        String text = "Roll " + position + " " + contract.getDescription() + " into " + target.getDescription() + "?";
        if (JOptionPane.showConfirmDialog(parent, text, "Roll", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
            return;
        }
        place(contract, position > 0 ? SELL : BUY, Math.abs(position));
        place(target, position > 0 ? BUY : SELL, Math.abs(position));
    }

    private static void place(MarketDataContract contract, char side, double quantity) {
        AppContext app = AppContext.getInstance();
        Quote order = new Quote(contract, null);
        order.setAccount(app.getDefaultAccount());
        order.setSide(side);
        order.setQuantity(quantity);
        app.getOrderManager().placeOrder(order, order.getAccount());
    }
}

package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.Quote;

import trader.common.tag.ActionTag;

/**
 * Moves a price of the selected orders by a number of ticks: the limit price, the auxiliary
 * price or the offset.
 */
public class MoveAction extends OrderHotkeyAction {
    private static final ActionTag TAG = new ActionTag("MOVE_PRICE");

    /** The size of one tick. */
    static final double TICK = 0.01;

    /** 0 for the limit price, 1 for the auxiliary price, 2 for the offset. */
    int m_field;
    boolean m_up = true;
    int m_numTicks = 1;

    public MoveAction() {
        super(TAG, TAG);
    }

    @Override
    public void perform(AppContext app, Component component) throws ActionException {
        processOrders(component, new MoveOrderHandler(this));
    }

    private static double moved(double price, boolean up, int numTicks) {
        return price + (up ? 1 : -1) * numTicks * TICK;
    }

    void moveLimitPrice(Quote order, boolean up, int numTicks) {
        order.setPrice(moved(order.getPrice(), up, numTicks));
    }

    static void moveAuxPrice(MoveAction action, Quote order, boolean up, int numTicks) {
        order.setAuxPrice(moved(order.getAuxPrice(), up, numTicks));
    }

    static void moveOffset(MoveAction action, Quote order, boolean up, int numTicks) {
        order.setOffset(moved(order.getOffset(), up, numTicks));
    }
}

/*
 * Carries the basket-specific data for an order: total size, index-component flag and weight,
 * basket ids and currency value, with getOrderSize returning the total size. One constructor
 * serves live basket orders and takes comment and order id from a Tabable. The other rebuilds an
 * order for a loaded BasketItem, links itself to that item and derives the basket id and size from
 * it.
 */
package tordenex;

import jclient.OrderCreator;

import jutils.ErrorLog;

import trader.order.OrderSource;

public class BasketOrderCreator extends OrderCreator {
    private final Tabable m_tabable;
    private int m_totalSize = 0;
    private boolean m_forIndexComponent = false;
    private boolean m_loadedOrder = false;
    private boolean m_useTotalSize = true;
    private double m_indexWeight;
    /**
     * Long.MAX_VALUE, and Double.MAX_VALUE for the currency value, mark these fields as not set.
     */
    private long m_basketOrderId = Long.MAX_VALUE;
    private long m_basketParentOrderId = Long.MAX_VALUE;
    private double m_currencyValue = Double.MAX_VALUE;

    public int getTotalSize() {
        return this.m_totalSize;
    }

    public boolean isForIndexComponent() {
        return this.m_forIndexComponent;
    }

    public Tabable getTabable() {
        return this.m_tabable;
    }

    public boolean isLoadedOrder() {
        return this.m_loadedOrder;
    }

    public boolean isUseTotalSize() {
        return this.m_useTotalSize;
    }

    public double getIndexWeight() {
        return this.m_indexWeight;
    }

    public long getBasketOrderId() {
        return this.m_basketOrderId;
    }

    public long getBasketParentOrderId() {
        return this.m_basketParentOrderId;
    }

    public double getCurrencyValue() {
        return this.m_currencyValue;
    }

    public void setTotalSize(int totalSize) {
        this.m_totalSize = totalSize;
    }

    public void setForIndexComponent(boolean isForIndexComponent) {
        this.m_forIndexComponent = isForIndexComponent;
    }

    public void setIndexWeight(double indexWeight) {
        this.m_indexWeight = indexWeight;
    }

    public void setBasketOrderId(long basketOrderId) {
        this.m_basketOrderId = basketOrderId;
    }

    public void setBasketParentOrderId(long basketParentOrderId) {
        this.m_basketParentOrderId = basketParentOrderId;
    }

    /**
     * Same as the public constructor with the BASKET source, except that total size is flagged as
     * not used.
     */
    public static BasketOrderCreator createForTabable(Tabable tabable) {
        BasketOrderCreator orderCreator = new BasketOrderCreator(tabable, OrderSource.BASKET);
        orderCreator.m_useTotalSize = false;
        return orderCreator;
    }

    /**
     * A null tabable leaves the attributes untouched when guard is unset; with guard set, the
     * tabable is dereferenced and must be non-null.
     */
    public BasketOrderCreator(Tabable tabable, OrderSource source) {
        super(source);
        this.m_tabable = tabable;
        if (!BasketItem.guard) {
            if (tabable == null) {
                return;
            }
            getAttributes().setComment(tabable.getComment());
        }
        getAttributes().setOrderId(tabable.getOrderId());
    }

    @Override
    protected int getOrderSize() {
        return getTotalSize();
    }

    public BasketOrderCreator(Tabable tabable, BasketItem basketItem, String comment, long orderId) {
        super(OrderSource.LOADED_BASKET);
        boolean guarded = BasketItem.guard;
        this.m_tabable = tabable;
        this.m_currencyValue = basketItem.getCurrencyValue();
        basketItem.setOrderCreator(this);
        if (guarded) {
            setTotalSize(basketItem.getSize());
        } else if (basketItem.getAttributes().getBasketValue() != Double.MAX_VALUE) {
            if (basketItem.getAttributes().getBasketOrderId() != Integer.MAX_VALUE) {
                setBasketOrderId(basketItem.getAttributes().getBasketOrderId());
                setTotalSize((int) getQuantity());
            }
        } else {
            setBasketOrderId(0);
            setTotalSize(basketItem.getSize());
        }
        getAttributes().setOrderId(orderId);
        // A non-empty item comment replaces the one passed in.
        String orderComment = comment;
        if (!guarded) {
            if (ErrorLog.isNotEmpty(basketItem.getComment())) {
                orderComment = basketItem.getComment();
            }
            getAttributes().setComment(orderComment);
            this.m_loadedOrder = true;
        }
    }
}

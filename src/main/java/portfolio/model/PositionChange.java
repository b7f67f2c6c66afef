package portfolio.model;

/**
 * A change of a position that an order carries out: its side, quantity and currency.
 */
class PositionChange {
    private final String currency;
    private final double quantity;
    private final char side;

    PositionChange(String currency, double quantity, char side) {
        this.currency = currency;
        this.quantity = quantity;
        this.side = side;
    }

    String getCurrency() {
        return currency;
    }

    double getQuantity() {
        return quantity;
    }

    char getSide() {
        return side;
    }

    @Override
    public String toString() {
        return side + " " + quantity + " " + currency;
    }
}

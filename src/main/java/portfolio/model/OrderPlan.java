package portfolio.model;

import jalrotor.def.AccountSpec;
import jclient.MarketDataContract;

/**
 * An order that an investment plans for an account: contract, side ('1' buy, '2' sell) and
 * quantity.
 */
class OrderPlan {
    private final MarketDataContract contract;
    private final AccountSpec account;
    private final String description;
    private final char side;
    private final int quantity;

    OrderPlan(MarketDataContract contract, AccountSpec account, String description, char side, int quantity) {
        this.contract = contract;
        this.account = account;
        this.description = description;
        this.side = side;
        this.quantity = quantity;
    }



    MarketDataContract getContract() {
        return contract;
    }

    int getQuantity() {
        return quantity;
    }

    char getSide() {
        return side;
    }


    @Override
    public String toString() {
        return description + ": " + side + " " + quantity + " " + contract + " for " + account;
    }
}

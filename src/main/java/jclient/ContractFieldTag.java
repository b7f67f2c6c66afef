package jclient;

import jcolumn.style.DecorationStyle;
import jcolumn.style.StyledValue;

/** A field of a contract's description, as shown in contract cells and editors. */
public enum ContractFieldTag {
    TICKER,
    CONTRACT_EDITOR_TICKER,
    CONTRACT_PREFIX,
    FULL_NAME,
    ASSET_CLASS,
    IB_CLASSIFIER,
    LISTING_EXCHANGE,
    DIRECTED_EXCHANGE,
    EXPIRATION_DATE,
    STRIKE_PRICE,
    RIGHT,
    COUPON,
    CUSIP,
    DETAILS,
    LEG_RATIO_DETAILS,
    SIZE;

    /** The text of the field for the contract, "" when the contract has no such value. */
    public String textOf(MarketDataContract c) {
        if (MarketDataContract.isEmpty(c)) {
            return "";
        }
        switch (this) {
            case TICKER:
            case CONTRACT_EDITOR_TICKER:
                return nonNull(c.getSymbol());
            case CONTRACT_PREFIX:
                return nonNull(c.getTradingClass());
            case FULL_NAME:
                return nonNull(c.getDescription());
            case ASSET_CLASS:
                return c.getInstrumentDetails() == null ? "" : c.getInstrumentDetails().toString();
            case IB_CLASSIFIER:
                return nonNull(c.getClassifier());
            case LISTING_EXCHANGE:
            case DIRECTED_EXCHANGE:
                return nonNull(c.getExchange());
            case EXPIRATION_DATE:
                return nonNull(c.getExpiry());
            case STRIKE_PRICE:
                return c.isOption() ? String.valueOf(c.getStrike()) : "";
            case RIGHT:
                return c.getRight() == null ? "" : c.getRight().toString();
            case COUPON:
            case CUSIP:
                return c.isBond() ? nonNull(c.getLocalSymbol()) : "";
            case DETAILS:
                return c.extendedInfo();
            case LEG_RATIO_DETAILS:
                return c.hasLegs() ? c.getLegCount() + " legs" : "";
            case SIZE:
                return c.getMultiplier() != 1 ? String.valueOf(c.getMultiplier()) : "";
            default:
                return "";
        }
    }

    /** The field of the row's contract as a styled cell value; the ticker is shown bold. */
    public StyledValue styleDecoratedValue(ClientContext row) {
        return styleDecoratedValue(row == null ? null : (jfix.Contract) row.getContract());
    }

    /** The field of the contract as a styled cell value; the ticker is shown bold. */
    public StyledValue styleDecoratedValue(jfix.Contract contract) {
        final String text = textOf(contract instanceof MarketDataContract ? (MarketDataContract) contract : null);
        final DecorationStyle style = this == TICKER ? DecorationStyle.BOLD : DecorationStyle.NORMAL;
        return new StyledValue() {
            @Override
            public String text() {
                return text;
            }

            @Override
            public DecorationStyle style() {
                return style;
            }
        };
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}

package trader.common;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * Amounts priced from an order or a quote.
 */
public final class AmountPrice {

    private AmountPrice() {
    }

    /**
     * The source of the price used for an amount.
     */
    public enum Source {
        UNKNOWN(TimeTagLabels.UNKNOWN),
        LIMIT_PRICE(TimeTagLabels.LIMIT_PRICE),
        MARKET_PRICE(TimeTagLabels.MARKET_PRICE),
        STOP_PRICE(TimeTagLabels.STOP_PRICE),
        TRIGGER_PRICE(TimeTagLabels.TRIGGER_PRICE),
        AUX_PRICE(TimeTagLabels.AUX_PRICE);

        /**
         * Display string
         */
        public String displayString() {
            // The label is read from the tag on every call, so it follows whatever text the tag holds
            // at that moment.
            return this.displayNameTag.getText();
        }

        private final ActionTag displayNameTag;

        private Source(ActionTag displayNameTag) {
            this.displayNameTag = displayNameTag;
        }

    }
}

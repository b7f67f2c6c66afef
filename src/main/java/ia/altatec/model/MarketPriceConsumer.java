/*
 * Receives mark prices from the forward subscription: each price is stored as the calculator's
 * latest and forwards are republished, while prices that arrive after the calculator's collector
 * is destroyed are ignored.
 */
package ia.altatec.model;

import com.ib.jolt.util.Consumer;

import solleza.data.PriceSample;

class MarketPriceConsumer implements Consumer<PriceSample> {
    final ForwardPriceCalculator calculator;

    MarketPriceConsumer(ForwardPriceCalculator icalculator) {
        this.calculator = icalculator;
    }

    @Override
    public void consume(PriceSample newValue) {
        if (AltaTecModel.reentryCount == 0) {
            if (ForwardPriceCalculator.getDestroyables(this.calculator).isDestroyed()) {
                return;
            }
            // Stored first, so later model events recompute with this price.
            ForwardPriceCalculator.setMarketPrice(this.calculator, newValue);
        }
        ForwardPriceCalculator.updateForwards(this.calculator, newValue);
    }
}

/*
 * Immutable-source price holder that may carry an estimate result. Double.MAX_VALUE marks a
 * missing price, and NO_PRICE is the shared instance for that case. create picks among an
 * estimator result, a fixed combo error, a plain price, and NO_PRICE. needsPriceEstimate decides
 * from a quote whether estimation is still worth trying.
 */
package trader.common;

import feature.evrule.CalculationError;
import feature.evrule.EstimateError;
import feature.evrule.EstimateResult;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.Quote;
import jclient.record.KeepAlivePreference;
import jutils.ErrorLog;

public class PriceValue {

	public static final PriceValue NO_PRICE = new PriceValue(Double.MAX_VALUE, AmountPrice.Source.UNKNOWN);

	private final AmountPrice.Source	source;
	private double price = Double.MAX_VALUE;
	private EstimateResult estimate;

	public AmountPrice.Source getSource() {
		return this.source;
	}

	public double getPrice() {
		return this.price;
	}

	public double getEffectivePrice() {
		// The estimate value takes precedence over the stored price when an estimate exists.
		return this.estimate != null ? this.estimate.getValue() : this.price;
	}

	public EstimateResult getEstimate() {
		return this.estimate;
	}

	public boolean isUsable() {
		// Needs a real price and no estimate error; for example ofEstimate results are never
		// usable, because their price is MAX_VALUE.
		return this.price != Double.MAX_VALUE && (this.estimate == null || !this.estimate.hasError());
	}

	public boolean hasEstimateError() {
		return this.estimate != null && this.estimate.hasError();
	}

	public static PriceValue create(MarketDataContract instrument, double price, AmountPrice.Source source) {
		// Estimation applies only when the price passes ErrorLog.isValid, the instrument passes
		// NEEDS_ESTIMATE, and the source is not MARKET_PRICE.
		PriceValue amount = null;
		if ((ErrorLog.isValid(price)) && (ContractListFilter.NEEDS_ESTIMATE.accepts(instrument))
				&& (source != AmountPrice.Source.MARKET_PRICE))
			if (!instrument.isCombo()) {
				// A single instrument is priced through the application's estimator.
				amount = new PriceValue(price, source, service().getServices().getEstimator().estimate(instrument, price));
			} else {
				// A combo gets an estimate holding only the COMBO_PRICE_CANNOT_ESTIMATE error,
				// which makes the value unusable while keeping the price.
				EstimateResult estimate = new EstimateResult();
				estimate.addError(new EstimateError(CalculationError.ErrorType.COMBO_PRICE_CANNOT_ESTIMATE));
				amount = new PriceValue(price, source, estimate);
			}
		else if (source != AmountPrice.Source.UNKNOWN) {
			amount = new PriceValue(price, source);
		} else {
			// An UNKNOWN source discards the price; for example 12.5 from UNKNOWN on an instrument
			// that needs no estimate gives NO_PRICE.
			amount = NO_PRICE;
		}
		return amount;
	}

	public static PriceValue ofEstimate(AmountPrice.Source source, EstimateResult anEstimate) {
		return new PriceValue(Double.MAX_VALUE, source, anEstimate);
	}

	protected static AppContext service() {
		return AppContext.getInstance();
	}

	private PriceValue(double price_, AmountPrice.Source source_) {
		this(price_, source_, null);
	}

	private PriceValue(double price_, AmountPrice.Source source_, EstimateResult estimate_) {
		this.price = price_;
		this.source = source_;
		this.estimate = estimate_;
	}

	/**
	 * False only when an estimable single instrument has no usable price and
	 * its market price is missing.
	 */
	public static boolean needsPriceEstimate(Quote quote) {
		boolean result = true;
		MarketDataContract instrument = quote.getContract();
		if (ContractListFilter.NEEDS_ESTIMATE.accepts(instrument))
			if (!instrument.isCombo()) {
				// The quote's own price provider decides which price and source apply.
				PriceValue pv = quote.getPriceProvider().getPrice(quote);
				if ((!pv.isUsable()) && (pv.getSource() == AmountPrice.Source.MARKET_PRICE)) {
					// A last price of MAX_VALUE means the market has no price either.
					if (instrument.getMarketData().get(KeepAlivePreference.AS_IS).getLastPrice() == Double.MAX_VALUE)
						result = false;
				}
			}
		return result;
	}
}

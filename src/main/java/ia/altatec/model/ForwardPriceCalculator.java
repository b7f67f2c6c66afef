/*
 * Computes forward prices for the selected expiries of one underlying and sets them as a Frontend
 * ForwardCurve on its UnderlyingModelView. The chain runs in order: the constructor requests
 * dividends, onDividends converts them and requests interest rates for the underlying's currency,
 * consume stores the rates and subscribes to mark prices, and each price goes through
 * MarketPriceConsumer, which stores it and republishes. Model events for a created view, changed
 * options, dividends or forwards also republish with the last price. Dividend present values and
 * term rates are cached per expiry label.
 */
package ia.altatec.model;

import com.ib.jolt.ref.dividend.DividendSchedule;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.interest.InterestRates;
import com.ib.jolt.ref.interest.RateCurve;
import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.Consumer;
import com.ib.jolt.util.Consumers;
import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.Destroyables;
import com.ib.jolt.util.Maps;
import com.ib.nia.refstore.Channel;

import feature.dividends.DividendsCallback;
import feature.dividends.DividendsResponse;
import feature.volatilitylab.volatilitycharttool.PriceSubscriptionSpec;

import solleza.data.PriceSample;
import solleza.data.MarkerPrice;

import ia.altatec.AppTheme;
import ia.altatec.Log;

import jalrotor.models.ConsumerAdapter;

import java.text.ParseException;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.record.RecordSubscription;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

import jutils.DateUtils;
import jutils.ErrorLog;

import nia.DividendConverter;
import nia.InterestRateRequest;

import optionmodel.ModelParameters;

import trader.common.data.XmlQueryService;

class ForwardPriceCalculator
implements WintabCallback,
Destroyable,
DividendsCallback,
Consumer<InterestRates> {
    private final AltaTecModel model;
    private final UnderlyingModelView content;
    private final Destroyables.CollectorView destroyables;
    /**
     * Filled lazily by forwardPrice and not cleared in this class, so each label is computed once
     * for the calculator's lifetime.
     */
    private final Map<String, Double> termRates = Maps.newHashMap();
    private final Map<String, Double> dividendPvs = Maps.newHashMap();
    /**
     * Written by the price consumer and read when model events arrive.
     */
    private volatile PriceSample marketPrice = PriceSample.EMPTY;
    private DividendSchedule dividends;
    private InterestRates interestRate;

    private static AppContext getSession() {
        return AppContext.getInstance();
    }

    public ForwardPriceCalculator(AltaTecModel iviewModel, UnderlyingModelView icontent, Destroyables.CollectorView collector) {
        this.model = iviewModel;
        this.content = icontent;
        this.destroyables = collector;
        MarketDataContract underlying = this.content.getUnderlying();
        // The answer comes back through onDividends or onDividendsFailed.
        ForwardPriceCalculator.getSession().getServices().getDividendsService().requestDividends(underlying.getConid(), underlying.getSymbol(), underlying.getCurrency(), underlying.getSecType(), this);
        // destroy removes this listener again.
        this.model.addListener(this);
    }

    @Override
    public void destroy() {
        this.model.removeListener(this);
    }

    @Override
    public void onEvent(ModelEvent event) {
        int reentry = AltaTecModel.reentryCount;
        // Handled before the counter check, so a new view always gets the last known price.
        if (event == AltaTecModel.ON_VIEW_CREATED) {
            this.publishForwards(this.marketPrice);
            return;
        }
        if (reentry != 0) {
            return;
        }
        if (event == AltaTecModel.ON_OPTION_CHANGED || event == AltaTecModel.ON_DIVIDEND_CHANGED
                || event == AltaTecModel.ON_FORWARD_CHANGED) {
            this.publishForwards(this.marketPrice);
        }
    }

    @Override
    public void onDividends(DividendsResponse query) {
        // Responses that arrive after destruction, or null responses, are ignored and stop the
        // chain.
        if (!this.destroyables.isDestroyed() && query != null) {
            this.dividends = DividendConverter.convert(query.getDividends(), this.content.getUnderlying());
            this.requestInterestRate();
        }
    }

    @Override
    public void onDividendsFailed() {
        // Only logged: interest rates are requested from onDividends alone, so no forward curve is
        // produced after a failure.
        Log.w(this, "dividends query failed");
    }

    @Override
    public void consume(InterestRates obj) {
        if (AltaTecModel.reentryCount == 0) {
            if (this.destroyables.isDestroyed()) {
                return;
            }
            this.interestRate = obj;
        }
        this.subscribeForwards();
    }

    private void requestInterestRate() {
        try {
            XmlQueryService queryService = (XmlQueryService) AppContext.getInstance().getServices().getService("XMLQuery");
            String ccy = this.content.getUnderlying().getCurrency();
            // A false return means the request was not sent; exceptions are caught and logged,
            // which also ends the chain.
            if (!queryService.requestInterestRates(ccy, new InterestRateRequest(new ModelParameters(), new Currency(ccy), this))) {
                Log.w(this, "could not request interest rate");
            }
        }
        catch (Exception e) {
            Log.w(this, "error requesting interest rate", e);
        }
    }

    private void subscribeForwards() {
        int reentry = AltaTecModel.reentryCount;
        Consumer consumer = this;
        if (reentry == 0) {
            // both the rates and the dividends are needed before prices are useful
            if (this.interestRate == null) {
                return;
            }
            if (this.dividends == null) {
                return;
            }
            // With a zero counter, prices reach MarketPriceConsumer through Consumers.ifChanged.
            consumer = Consumers.ifChanged(new MarketPriceConsumer(this));
        }
        PriceSubscriptionSpec spec = new PriceSubscriptionSpec(this.toString(), this.content.getUnderlying(), AppTheme.keepAlivePreference, MarkerPrice.MARK, ConsumerAdapter.wrap(consumer));
        // The subscription joins the collector so that it is destroyed with it, and it is bound to
        // the model's record list, which setEnabled switches.
        this.destroyables.add(new RecordSubscription(spec, this.model.getRecords()));
    }

    private void publishForwards(PriceSample builderMark) {
        int reentry = AltaTecModel.reentryCount;
        // Nothing is published for an invalid price or, with a zero counter, when the session is
        // not in Frontend mode.
        if (!builderMark.isValid()) {
            return;
        }
        if (reentry == 0 && this.content.getChannelMode() != Channel.Mode.Frontend) {
            return;
        }
        // One forward per selected expiry; the map is sorted by label.
        List<String> expiries = this.model.getExchangeSelection().getSelectedExpiries();
        NavigableMap<String, Double> map = Maps.newTreeMap();
        for (String exp : expiries) {
            map.put(exp, this.forwardPrice(builderMark.getValue(), exp));
            if (reentry != 0) {
                return;
            }
        }
        this.content.setState(new ForwardCurve(map, Channel.Mode.Frontend));
    }

    /**
     * Worked example: price 100, a term of 0.5 years at a 4% rate gives dblTerm 0.02, and a
     * dividend PV of 1.5 gives 100 × 1.02 − 1.5 = 100.5.
     */
    private double forwardPrice(double price, String expStr) {
        int reentry = AltaTecModel.reentryCount;
        try {
            Double dblPv = this.dividendPvs.get(expStr);
            Double dblTerm = this.termRates.get(expStr);
            // Recomputes only when a cached value for this label is missing.
            if (dblPv == null || reentry == 0 && dblTerm == null) {
                Expiry expiry = new Expiry(expStr);
                // The valuation date is today, so the cached values belong to the day they were
                // computed.
                Expiry forward = new Expiry(DateUtils.today(), true);
                RateCurve curve = this.interestRate.getCurve(forward);
                if (reentry == 0 && dblPv == null) {
                    dblPv = this.dividends.presentValue(forward, expiry, curve);
                    this.dividendPvs.put(expStr, dblPv);
                    Log.d(this, "PV dividend", forward.toYYYYMMDD(), expiry.toYYYYMMDD(), dblPv);
                }
                if (reentry != 0 || dblTerm == null) {
                    // Year fraction counted in whole days, then multiplied by the curve's rate for
                    // that term to give simple growth.
                    double termYr = Expiry.getYearsTillExpiryWithIntegerDays(forward, expiry);
                    dblTerm = termYr * curve.getRate(termYr);
                    this.termRates.put(expStr, dblTerm);
                    Log.d(this, "term rate", forward.toYYYYMMDD(), expiry.toYYYYMMDD(), termYr, dblTerm);
                }
            }
            // spot grown at the term rate, less the present value of the dividends
            double forwardPrice = price * (1.0 + dblTerm) - dblPv;
            Log.v(this, "fwd price", expStr, price, dblTerm, dblPv, forwardPrice);
            double result = forwardPrice;
            if (reentry == 0) {
                // Results that fail ErrorLog.isValid become NaN.
                result = ErrorLog.isValid(result) ? forwardPrice : Double.NaN;
            }
            return result;
        }
        catch (ParseException ex) {
            return Double.NaN;
        }
    }

    /**
     * Static accessors used by MarketPriceConsumer to reach the private collector, price and
     * publish step.
     */
    static Destroyables.CollectorView getDestroyables(ForwardPriceCalculator iforwardPriceCalculator) {
        return iforwardPriceCalculator.destroyables;
    }

    static PriceSample setMarketPrice(ForwardPriceCalculator iforwardPriceCalculator, PriceSample builderMark) {
        iforwardPriceCalculator.marketPrice = builderMark;
        return builderMark;
    }

    static void updateForwards(ForwardPriceCalculator iforwardPriceCalculator, PriceSample builderMark) {
        iforwardPriceCalculator.publishForwards(builderMark);
    }
}

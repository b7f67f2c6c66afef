package elradex;

import java.util.Date;

import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.interest.InterestRate;
import com.ib.jolt.ref.interest.InterestRates;
import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.Consumer;

import jalrotor.models.Callback;

import jclient.AppContext;

import nia.InterestRateRequest;

import optionmodel.ModelParameters;

import trader.common.data.XmlQueryService;

/**
 * Gives the short interest rate of a currency: the rate of today's term on the curve that the
 * XML query service sends for it.
 */
public class InterestRateService {
    static final String QUERY_SERVICE = "XMLQuery";

    /** Asks for the rate of the currency; the callback hears of it when the curve arrives. */
    public void requestRate(String currency, final Callback<InterestRate> callback) {
        final Currency ccy = new Currency(currency);
        XmlQueryService query = (XmlQueryService) AppContext.getInstance().getServices().getService(QUERY_SERVICE);
        Consumer<InterestRates> consumer = new Consumer<InterestRates>() {
            @Override
            public void consume(InterestRates rates) {
                double rate = rates.getCurve(new Expiry(new Date(), true)).getRate(0);
                callback.execute(new InterestRate(ccy, rate));
            }
        };
        if (query == null || !query.requestInterestRates(currency, new InterestRateRequest(new ModelParameters(), ccy, consumer))) {
            new InterestRateRequest(new ModelParameters(), ccy, consumer).fail("no query service");
        }
    }
}

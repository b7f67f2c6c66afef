/*
 * Holds the input that the price-scan service reads for one position. The constructor turns the
 * params into a one-unit position, a copied price map, a base date chosen by scenario type, and a
 * domain-range spec derived from the shift. Contract parameters are looked up on demand by conid.
 * Interest rates are fetched asynchronously into a holder supplied by the service.
 */
package ia.pnlcurves;

import com.ib.chart.pricescan.DateScenario;
import com.ib.chart.pricescan.ExpiryScenario;
import com.ib.chart.pricescan.Scenario;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.interest.InterestRate;
import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.Holder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import elradex.AppEnvironment;
import jclient.AppContext;
import jclient.MarketDataContract;

import jutils.ErrorLog;

import psagg.BasicPositionIf;
import psagg.ContractParameterIf;
import psagg.PricescanRequestIf;

import zentalix.PscanTransporterITF;

class PriceScanRequest implements PricescanRequestIf {

  private final Expiry baseDate;

  private final ContractParameterIf parameter;

  private final List<BasicPositionIf> positions;

  /**
   * Filled by putAll in the constructor, so later changes to the params' map are not seen by this
   * request.
   */
  private final Map<ContractID,Double> prices = new HashMap<>(1);

  private final PscanTransporterITF.DomainRangeSpec domainRangeSpec;

  @Override
  public Expiry getBaseDate() {
    return baseDate;
  }

  @Override
  public Double getImpliedVolatility(ContractID conid) {
    return Double.NaN;
  }

  @Override
  public List<BasicPositionIf> getPositions() {
    return positions;
  }

  @Override
  public Double getPrice(ContractID conid) {
    // A conid with no known price yields NaN instead of null.
    return ErrorLog.firstNonNull(prices.get(conid),  Double.NaN);
  }

  @Override
  public PscanTransporterITF.DomainRangeSpec getDomainRangeSpec() {
    return domainRangeSpec;
  }

  public PriceScanRequest(PriceScanParams params) {
    double shift = params.getShift();
    // The second argument works out to shift times 100, truncated toward zero. For example, a
    // shift of 0.25 gives 25, and 0.257 gives 25.
    domainRangeSpec = PscanTransporterITF.DomainRangeSpec.forRangeChange(
            shift,
            (int) (shift * 2.0 * 100.0 / 2.0));
    parameter = new ContractParameters(params.getPosition());
    // Must run after parameter is assigned, because an expiry scenario reads
    // parameter.getExpiry().
    baseDate = resolveBaseDate(params.getScenario());
    BasicPositionIf position = new PositionAdapter(parameter);
    positions = Collections.<BasicPositionIf>singletonList(position);
    prices.putAll(params.getPrices());
  }

  /**
   * A date scenario uses its own date, and an expiry scenario uses the contract's expiry, which
   * may be null if it did not parse. Any other scenario gives a null base date.
   */
  private Expiry resolveBaseDate(Scenario scenario) {
    if (scenario instanceof DateScenario) {
      return ((DateScenario)scenario).getDate();
    }
    if (scenario instanceof ExpiryScenario) {
      return parameter.getExpiry();
    }
    return null;
  }

  /**
   * Null and invalid ids give null. The request's own contract returns the existing parameter
   * without a lookup. Other valid ids are looked up in the application's contract cache and
   * wrapped in a new ContractParameters each time, or give null when not found.
   */
  @Override
  public ContractParameterIf getContractParam(ContractID conid) {
    if (conid == null) {
      return null;
    }
    if (ContractID.INVALID_CONID.equals(conid)) {
      return null;
    }
    if (ErrorLog.isValidId(conid.getConid())) {
      if (parameter.getConid().equals(conid)) {
        return parameter;
      }
      AppContext context = AppContext.getInstance();
      MarketDataContract contract = context.getContracts().getContract(conid.getConid());
      if (!MarketDataContract.isNull(contract)) {
        return new ContractParameters(contract);
      }
    }
    return null;
  }

  @Override
  public void getInterestRate(Currency currency, Holder<InterestRate> holder) {
    AppEnvironment environment = AppEnvironment.getInstance();
    // The callback writes the rate into the service's holder whenever the rate service delivers
    // it.
    InterestRateCallback callback = new InterestRateCallback(this, holder);
    environment.getInterestRates().requestRate(currency.toString(), callback);
  }

}

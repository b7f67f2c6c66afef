/*
 * Bundles the inputs for one price-scan request: the position, the scenario, known prices by
 * contract id, and the shift. The getters give names to the four tuple slots.
 */
package ia.pnlcurves;

import com.ib.chart.pricescan.Scenario;
import com.ib.jolt.ref.contract.ContractID;

import java.util.Map;

import jclient.MarketDataContract;
import jutils.data.Quad;

class PriceScanParams extends Quad<MarketDataContract,Scenario,
  Map<ContractID,Double>,Double> {

  public MarketDataContract getPosition() {
    return getFirst();
  }

  public Scenario getScenario() {
    return getSecond();
  }

  public Map<ContractID,Double> getPrices() {
    return getThird();
  }

  /**
   * The tuple stores a boxed Double that is unboxed here. The constructor takes a primitive
   * double, so the value is never null.
   */
  public double getShift() {
    return getFourth();
  }

  public PriceScanParams(MarketDataContract position, Scenario scenario,
      Map<ContractID,Double> prices, double shift) {
    super(position, scenario, prices, shift);
  }

}

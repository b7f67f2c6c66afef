package zentalix;

import com.ib.jolt.util.DontObfuscate;

/**
 * The inputs of the price scan of one contract that replace the server's own: the underlying
 * price and the volatility. A null input leaves the server's value.
 */
@DontObfuscate
public class DynPscanParams
{
  private final Double underlyingPrice;
  private final Double volatility;

  public DynPscanParams(Double underlyingPrice, Double volatility)
  {
    this.underlyingPrice = underlyingPrice;
    this.volatility      = volatility;
  }

  public Double getUnderlyingPrice() { return underlyingPrice; }

  public Double getVolatility()      { return volatility; }

  @Override public String toString()
  {
    return "DynPscanParams[und=" + underlyingPrice + ";vol=" + volatility + "]";
  }
}

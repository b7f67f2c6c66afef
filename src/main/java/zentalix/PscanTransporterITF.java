/*
 * Defines the public contract of the price scan transporter: requests for theoretical price sets
 * and closing volatilities per server type, observer registration, the port and URL in use, and
 * destroy. Factory creates the PscanTransporter implementation. DomainRangeSpec describes the
 * price range to scan, and its with methods return either a new instance or the same one when
 * nothing changes. PscanServerType names the dynamic and closing servers and supplies the path
 * that starts each HTTP request.
 */
package zentalix;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.DontObfuscate;

import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

@DontObfuscate
public interface PscanTransporterITF extends Destroyable
{
  //-----------------------------------------------------------------------------
  public static final String SYSTEM_PROPERT_CUSTOM_PSCANSRV    = "risknav.debug.pscansrv";
  public static final String SYSTEM_PROPERT_PSCANSRV_ENCODE    = "risknav.debug.pscansrv.encode";
  public static final String SYSTEM_PROPERT_PSCAN_ENCODE_FORMAT = "risknav.debug.pscansrv.psfmt";

  //-----------------------------------------------------------------------------
  public void    requestTps           (PscanServerType serverType,
                                       String                           reqId,
                                       Expiry                           asOf,
                                       Double                           requestedBeta,
                                       Map<ContractID, DynPscanParams>  paramsByConid,
                                       DomainRangeSpec domainRangeSpec);

  /**
   * Same request as above but with a plain set of contract ids in place of per-contract
   * DynPscanParams.
   */
  public void    requestTps           (PscanServerType serverType,
                                       String                           reqId,
                                       Expiry                           asOf,
                                       Double                           requestedBeta,
                                       Set<ContractID>                  conids,
                                       DomainRangeSpec domainRangeSpec);

  public void    requestTps           (PscanServerType serverType,
                                       String                     reqId,
                                       Set<ContractID>                  conids);

  /**
   * In PscanTransporter the answers reach observers through onClosingVolReady, as
   * ClosingVolNotifier delivers them.
   */
  public void    requestClosingVols   (PscanServerType serverType,
                                       Set<ContractID>                  conids);

  //-----------------------------------------------------------------------------
  public void                         addPscanTransporterObserver      (PscanTransporterObserverITF o);
  public void                         removePscanTransporterObserver   (PscanTransporterObserverITF o);

	public int usedPort();

	public Properties usedURL();

	public void destroy();

  @DontObfuscate
  public class Factory
  {
    /**
     * Always returns a new PscanTransporter, passing the three arguments through unchanged.
     */
    public  static PscanTransporterITF          createInstance      (String            server_spec,
                                                                         String        client_id, 
                                                                         ThreadGroup   threadg)
    {
      return new PscanTransporter(server_spec, client_id, threadg);
    }

  }

  @DontObfuscate
  public class DomainRangeSpec
  {
    /**
     * Every field is null, so toString prints "DomainRangeSpec[default]" and
     * getBetaForVolVariation returns null.
     */
    public static final DomainRangeSpec DEFAULT = new DomainRangeSpec(null, null, null, null, null);

    private final Double               expectedRangeChange;
    private final Integer              halfGridCount;

    /**
     * When set, toString prints the grid in place of the range change and grid count.
     */
    private final double[]             priceGrid;

    private final DynPsConstants.VolatilityScenario   volatilityScenario; 
    private final Double               betaForVolVariation;


    public Double  getExpectedRangeChange() { return expectedRangeChange; }

    public Integer getHalfGridCount()       { return halfGridCount; }


    public double[] getPriceGrid()
    {
      // Returns a copy, so a caller cannot change the grid held here through the getter. A null
      // grid stays null.
      return priceGrid == null ? null : Arrays.copyOf(priceGrid, priceGrid.length);
    }

    public  DynPsConstants.VolatilityScenario getVolatilityScenario()
    {
        return volatilityScenario;
    }
    public  Double             getBetaForVolVariation()
    {
        // The stored beta is kept under other scenarios and only hidden. For example,
        // withBeta(0.5) then withVolatilityScenario(null) reads null here, and switching back to
        // BetaDrivenVariation reads 0.5 again.
        return (volatilityScenario != DynPsConstants.VolatilityScenario.BetaDrivenVariation) ? null : betaForVolVariation;
    }

    /**
     * Private, so instances come only from DEFAULT, forPriceGrid, forRangeChange and the with
     * methods.
     */
    private DomainRangeSpec( Double               expectedRangeChange,
                             Integer              halfGridCount,
                             double[]             priceGrid,
                             DynPsConstants.VolatilityScenario   volatilityScenario,
                             Double               betaForVolVariation
                             )
    {
        this.expectedRangeChange = expectedRangeChange;
        this.halfGridCount       = halfGridCount;
        this.priceGrid           = priceGrid;
        this.volatilityScenario  = volatilityScenario;
        this.betaForVolVariation = betaForVolVariation;
    }
    @SuppressWarnings("boxing")
    public DomainRangeSpec withVolatilityVariation(boolean doVolVariation)
    {
        // False sets the scenario to null rather than to some other scenario, which clears any
        // scenario set before.
        return withVolatilityScenario(doVolVariation ? DynPsConstants.VolatilityScenario.BetaDrivenVariation : null);
    }
    @SuppressWarnings("boxing")
    public DomainRangeSpec withVolatilityScenario(DynPsConstants.VolatilityScenario  volatilityScenario)
    {
        // Returns this when the scenario is already the requested one, so no new instance is made.
        // Enum constants can be compared by reference.
        return   this.volatilityScenario != volatilityScenario 
               ? new DomainRangeSpec( expectedRangeChange, halfGridCount, priceGrid, volatilityScenario,  betaForVolVariation)
               : this;
    }
    @SuppressWarnings("boxing")
    public DomainRangeSpec withBeta(Double  beta)
    {
        // Equality that allows null. A stored 0.5 with beta 0.5, or null with null, returns this.
        // A stored null with beta 0.5 builds a new instance.
        return      (this.betaForVolVariation != null
                &&  this.betaForVolVariation.equals(beta))
                ||  (this.betaForVolVariation == null
                &&  beta == null)
                   ? this
                   : new DomainRangeSpec( expectedRangeChange, halfGridCount, priceGrid, volatilityScenario,  beta);
    }

    @SuppressWarnings("boxing")
    @Override public String toString()
    {
      StringBuilder sb = new StringBuilder();
      sb.append("DomainRangeSpec[");
      if (priceGrid != null)
      {
          sb.append(Arrays.toString(priceGrid));
      }
      else
      {
        // For example, forRangeChange(0.2, null) prints
        // "DomainRangeSpec[halfRange=0.2;halfGridCount=def]".
        if      (  halfGridCount == null
                && expectedRangeChange == null)
        {
            sb.append("default");
        }
        else
        {
            sb.append("halfRange=")
              .append(expectedRangeChange == null ? "def" : expectedRangeChange.toString())
              .append(";halfGridCount=")
              .append( halfGridCount      == null ? "def" :halfGridCount.toString());
        }
      }
      if (volatilityScenario != null)
      {
          sb.append(";volScen=").append(volatilityScenario);
          // Beta is printed only when a scenario is set, and then from the field directly, even if
          // the scenario is not BetaDrivenVariation.
          if (betaForVolVariation != null)
          {
              sb.append(";beta="+betaForVolVariation);
          }
      }
      sb.append("]");
      return sb.toString();
    }

    /**
     * Turns offsets into a descending grid of price multipliers around 1. For input {-0.1, 0.2},
     * the steps give {0.8, 0.9, 1, 1.1, 1.2}, which is then reversed to {1.2, 1.1, 1, 0.9, 0.8}.
     * An empty array gives {1}, and a null array throws NullPointerException.
     */
    public static DomainRangeSpec forPriceGrid(double[] priceGrid)
    {
      double[] sparse = new double[2 * priceGrid.length + 1];
      // The caller's array is rewritten in place, to absolute values and then sorted.
      for (int i = priceGrid.length - 1; i > -1; --i) priceGrid[i] = Math.abs(priceGrid[i]);
      Arrays.sort(priceGrid);
      // The lower half is filled from the largest offset down, and each value is clamped at 0, so
      // an offset of 1.5 yields 0 rather than -0.5.
      for (int i = priceGrid.length - 1, s = 0; i > -1; --i) sparse[s++] = Math.max(1d - priceGrid[i], 0d); 
      sparse[priceGrid.length] = 1d;
      // s starts at the centre index and is incremented before each write, so the upper half
      // begins just after the 1 in the middle.
      for (int i = 0, s = priceGrid.length; i < priceGrid.length; ++i) sparse[++s] = priceGrid[i] + 1d;
      // With non-negative offsets the first value is at most 1 and the last at least 1, so the
      // array is reversed unless every offset is 0, where both ends equal 1.
      if (sparse[0] < sparse[sparse.length - 1])
      {
        // ASC, flip it around
        double[] desc = new double[sparse.length];
        for (int i = 0; i < sparse.length; ++i) desc[desc.length - i - 1] = sparse[i]; 
        sparse = desc;
      }
      return new DomainRangeSpec(null, null, sparse, null, null);
    }

    /**
     * Keeps only magnitudes, so (-0.2, -10) is stored as 0.2 and 10. A null argument stays null
     * and prints as "def" in toString.
     */
    public static DomainRangeSpec forRangeChange(Double expectedRangeChange, Integer halfGridCount)
    {
      return new DomainRangeSpec(
          (expectedRangeChange == null) ? null : Math.abs(expectedRangeChange),
            (halfGridCount == null) ? null : Math.abs(halfGridCount),
                  null,null,null                  
                );
    }

  }

  /**
   * The price scan servers: the dynamic server, which scans on request, and the closing server,
   * which serves scans computed from closing prices.
   */
  @DontObfuscate
  public enum PscanServerType
  {
    /**
     * command() gives "/dynps?" here and "/clsps?" for CLS. PsRequestMessage follows that with
     * "query=".
     */
    DYNAMIC("dynps"),
    CLS("clsps");

    private final String path;

    PscanServerType(String path)
    {
      this.path = path;
    }

    /** The start of the request line that the server of this type answers, up to its query. */
    public String command()
    {
      return "/" + path + "?";
    }
  }
}

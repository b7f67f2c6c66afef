package zentalix;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.DontObfuscate;

import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Requests return nothing; results reach callers through PscanTransporterObserverITF callbacks.
 */
@DontObfuscate
public interface PscanTransporterITF extends Destroyable
{
  //-----------------------------------------------------------------------------
  public static final String SYSTEM_PROPERT_CUSTOM_PSCANSRV    = "risknav.debug.pscansrv";
  /**
   * All three keys share the risknav.debug.pscansrv prefix, so the first key is also a prefix of
   * the other two.
   */
  public static final String SYSTEM_PROPERT_PSCANSRV_ENCODE    = "risknav.debug.pscansrv.encode";
  public static final String SYSTEM_PROPERT_PSCAN_ENCODE_FORMAT = "risknav.debug.pscansrv.psfmt";

  //-----------------------------------------------------------------------------
  public void    requestTps           (PscanTransporterITF$PscanServerType serverType,
                                       String                           reqId,
                                       Expiry                           asOf,
                                       Double                           requestedBeta,
                                       Map<ContractID, DynPscanParams>  paramsByConid,
                                       PscanTransporterITF$DomainRangeSpec domainRangeSpec);

  /**
   * Same request keyed by a plain contract set, with no per-contract DynPscanParams.
   */
  public void    requestTps           (PscanTransporterITF$PscanServerType serverType,
                                       String                           reqId,
                                       Expiry                           asOf,
                                       Double                           requestedBeta,
                                       Set<ContractID>                  conids,
                                       PscanTransporterITF$DomainRangeSpec domainRangeSpec);

  /**
   * Shortest form: no as-of expiry, beta or domain range spec.
   */
  public void    requestTps           (PscanTransporterITF$PscanServerType serverType,
                                       String                     reqId,
                                       Set<ContractID>                  conids);

  public void    requestClosingVols   (PscanTransporterITF$PscanServerType serverType,
                                       Set<ContractID>                  conids);

  //-----------------------------------------------------------------------------
  public void                         addPscanTransporterObserver      (PscanTransporterObserverITF o);
  public void                         removePscanTransporterObserver   (PscanTransporterObserverITF o);

	public int usedPort();

	public Properties usedURL();

	/**
	 * Redeclared from Destroyable. Once the state is Destroyed, the notifiers log a warning
	 * instead of calling observers.
	 */
	public void destroy();

}

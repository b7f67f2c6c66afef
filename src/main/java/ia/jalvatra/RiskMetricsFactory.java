/*
 * Fetches per-contract risk metrics from a risk transporter in batches, caches them, and derives
 * per-scenario PnL, exposure and delta along each contract's chain of underlyings. downloadMetrics
 * runs for each batch: it waits until the scenario observer knows the scenarios, then requests
 * metrics. Results come back through onRiskMetricsDownloaded, which posts a ContractUpdateGroup;
 * storeMetrics then fills the cache and notifies the feeder for each contract.
 * resolveScenarioMetrics parks contracts whose underlying has no metrics yet in pendingByKey and
 * finishes them once the underlying is resolved. StaleContractCleaner reaches the cache and the
 * pending map through the static accessors, and reset clears them together.
 */
package ia.jalvatra;

import com.ib.jolt.ref.contract.ContractID;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.MarketDataContract;
import jclient.AppContext;
import jclient.ContractDirectory;

import jutils.ErrorLog;

import jalvatra.api.RiskMeasureDescriptors;
import jalvatra.api.RiskMeasureITF;
import jalvatra.api.RiskPositionDescriptors;
import jalvatra.api.RiskScenarioITF;
import jalvatra.api.ScenarioRiskMeasureDescriptors;

import riskrtp.RiskMeasureImpl;
import riskrtp.RiskTransporter;

import app.dependency.BaseDependency;

public class RiskMetricsFactory extends BaseDependency<ContractID, ContractRiskMetrics>
{
    /**
     * System property that overrides the maximum risk measure length, which also becomes the batch
     * size.
     */
    private static final String MAX_RM_LEN_PROPERTY = "risknav.debug.maxrmlen";
    private static final int DEFAULT_MAX_RISKMEASURES_LEN = 100;
 
    private final RiskDataFeeder feeder;
    /**
     * Metrics by contract id, filled by storeMetrics and read by getMetrics without extra locking.
     * Hashtable synchronizes each call on its own.
     */
    private Hashtable<ContractID, ContractRiskMetrics> metricsCache = new Hashtable<ContractID, ContractRiskMetrics>();
    private final RiskScenarioObserver observer;
    private final int maxRiskMeasureLen;
    private final RiskTransporter transporter;

    /**
     * Metrics waiting for their underlying's metrics, keyed first by the underlying's id and then
     * by the waiting contract's id.
     */
    private HashMap<ContractID, HashMap<ContractID, ContractRiskMetrics>> pendingByKey = new HashMap<ContractID, HashMap<ContractID, ContractRiskMetrics>>();

    /**
     * Set once the scenario download has been requested. reset does not clear it, so the request
     * goes out at most once per factory.
     */
    private boolean scenariosDownloaded = false;

    public RiskMetricsFactory(RiskDataFeeder riskFeeder, RiskTransporter riskTransporter, ThreadGroup group) 
    {
        super(group);
        feeder = riskFeeder;
        transporter = riskTransporter;
        // A non-numeric property value makes parseInt throw, so construction fails.
        maxRiskMeasureLen = Integer.parseInt(System.getProperty(MAX_RM_LEN_PROPERTY, Integer.toString(DEFAULT_MAX_RISKMEASURES_LEN)));

        observer = new RiskScenarioObserver(this);
        // The observer is registered with the transporter here, and reset later clears it against
        // the same transporter.
        transporter.addRiskTransporterObserver(observer);
        // Batching uses a 500 delay and a batch size equal to maxRiskMeasureLen, which is 100 when
        // the property is unset.
        setBatchDelay(500L);
        setBatchSize(maxRiskMeasureLen);
    }

    
    public void releaseContracts(Set<ContractID> contractIds) 
    {
        // The cleanup is posted as a StaleContractCleaner task rather than done on the caller's
        // thread.
        post(new StaleContractCleaner(this, contractIds));
    }

    
    @Override
    public ContractRiskMetrics getMetrics(ContractID id)
    {
        return metricsCache.get(id);
    }
    
    
    @Override
    public synchronized void reset() {
    	super.reset();
        metricsCache.clear();
        observer.clear(transporter);
        pendingByKey.clear();
    }

    public RiskScenarioITF getScenario(int index) {
        return observer.findScenario(index);
    }

    
    @Override
    public void storeMetrics(Map<ContractID, ContractRiskMetrics> metricsMap)
    {
        // The cache is filled before the loop, so getMetrics already returns the new entry when
        // the feeder is told about each contract.
        super.storeMetrics(metricsMap);
        metricsCache.putAll(metricsMap);
        for (ContractID con : metricsMap.keySet()) {
            feeder.metricsUpdated(con);
        }
    }

    int [] getScenarioIds()
    {
        return observer.scenarioIds();
    }

    public int getScenarioIdAt(int index)
    {
        return observer.scenarioIdAt(index);
    }

    
    @Override
    protected void downloadMetrics(List<ContractID> contractIds)
    {
        // Blocks the calling thread, polling every 100 ms, until the observer reports a nonzero
        // scenario count; an interrupt is logged, the interrupt status is kept and the download stops.
        while (observer.scenarioCount() == 0)
		{
			try
			{
				Thread.sleep(100);
			}
			catch (InterruptedException e)
			{
				ErrorLog.logException(e);
				Thread.currentThread().interrupt();
				return;
			}
		}

		if (observer.scenarioCount() > 0)
		{
			// The scenario download is requested on the first pass only. The loop then polls every
			// 100 ms until the observer has scenario ids, and stops on interrupt as above.
			while (observer.scenarioIds() == null)
			{
	            if ( !scenariosDownloaded ) {
	                transporter.downloadRiskScenarios();
	                scenariosDownloaded = true;
	            }
				try
				{
					Thread.sleep(100);
				}
				catch (InterruptedException e)
				{
					ErrorLog.logException(e);
					Thread.currentThread().interrupt();
					return;
				}
			}

	        // The array is sized to the list, so toArray fills it in place.
	        ContractID [] arr = new ContractID [ contractIds.size() ];
	        arr = contractIds.toArray(arr);
	        transporter.downloadRiskMetrics(arr);
	        return;
		}

        // scenario count below zero: every requested contract fails
        for ( ContractID conid : contractIds ) {
        	this.fail(conid, "Transporter Failure");
        }
    }

     

    protected int getMaxRiskMeasureLen()
    {
        return maxRiskMeasureLen;
    }

    @Override
    protected String getName()
    {
        return "RiskMetricsFactory";
    }

    public void onRiskMetricsDownloaded(Map<ContractID, RiskMeasureITF[]> downloaded)
    {
		// A null map is logged and dropped, and nothing is posted.
		if (downloaded==null)
		{
			ErrorLog.logWarning("onRiskMetricsDownloaded map is null");
			return;
		}
        // Processing of the downloaded measures is posted as a ContractUpdateGroup task.
        post(new ContractUpdateGroup(this, downloaded));
    }

    /**
     * Computes PnL and exposure for each entry and returns the entries resolved in this call, by
     * contract id. An entry whose contract is missing from the directory is logged and skipped.
     * The underlying's metrics are looked up first among this call's results, then in the cache.
     * Example: the list is [O, S], S is O's underlying and no S is cached. O is parked under S; S
     * then resolves as a root, and propagatePending finishes O.
     */
    private HashMap<ContractID, ContractRiskMetrics> resolveScenarioMetrics(List<ContractRiskMetrics> metricsList) {
        ContractDirectory ecs = AppContext.get().getContractDirectory();
        HashMap<ContractID, ContractRiskMetrics> gutBucket = new HashMap<ContractID, ContractRiskMetrics>();
        for ( ContractRiskMetrics metrics : metricsList ) {
            ContractID id = metrics.getContractId();
            MarketDataContract meta = ecs.find(id.getConid()) ;
            if ( meta == null ) {
                ErrorLog.logWarning("EC null for scenario riskmeasure" + id );
                continue;
            } else {
                meta = meta.getUnderlying();
            }

            if ( meta == null ) {
                // underlying A.I. is by itself. It has no underlying.
                computePnlAndExposure(metrics, null);
                gutBucket.put( metrics.getContractId(), metrics);
                propagatePending(metrics, gutBucket ); // if any contract was waiting for the current contract, register it's exposure and pnl now.
            } else {
                // A.I. is driven by underlying contract.
                ContractID underlyingId = new ContractID( meta.getConid());
                ContractRiskMetrics existing = gutBucket.get( underlyingId);
                if ( existing == null ) {
                    existing = getMetrics( underlyingId );
                }
                if ( existing != null ) {
                    computePnlAndExposure(metrics, existing);
                    gutBucket.put( metrics.getContractId(), metrics);
                    propagatePending(metrics, gutBucket ); // if any contract was waiting for the current contract, register it's exposure and pnl now.
                } else {
                    // cache it, if we didn't find the parent.
                    HashMap<ContractID, ContractRiskMetrics> pendingMap = pendingByKey.get(underlyingId);
                    if ( pendingMap == null ) {
                        pendingMap = new HashMap<ContractID, ContractRiskMetrics>();
                        pendingByKey.put( underlyingId, pendingMap );
                    }
                    pendingMap.put( metrics.getContractId(), metrics);
                }
            }
        }
        
        return gutBucket;
    }

    /**
     * Recursively finishes every entry parked under this contract, then any entries parked under
     * those. So a chain where C waited on B and B on A resolves as soon as A does. remove ensures
     * each parked group is handled once.
     */
    private void propagatePending(ContractRiskMetrics metrics, HashMap<ContractID, ContractRiskMetrics> gutBucket) {
        ContractID id = metrics.getContractId();
        HashMap<ContractID, ContractRiskMetrics> pendingEntries = pendingByKey.remove(id);
        if ( pendingEntries == null ) {
            return;
        } 
        
        Collection<ContractRiskMetrics> pendingMetrics = pendingEntries.values();
        for ( ContractRiskMetrics pendingMetric : pendingMetrics ) {
            computePnlAndExposure(pendingMetric, metrics);
            gutBucket.put( pendingMetric.getContractId(), pendingMetric);
            propagatePending(pendingMetric, gutBucket );
        }
        
    }

    /**
     * For each scenario, PnL is the scenario price minus the day scenario price, or null if the
     * day price is missing. A root gets exposure equal to its own price and delta 1. Any other
     * contract gets the underlying's scenario price times its own delta. Example: a day price of
     * 100 and a scenario price of 95 give a PnL of -5; an underlying price of 200 and a delta of
     * 0.5 give an exposure of 100.
     */
    private void computePnlAndExposure(ContractRiskMetrics metrics, ContractRiskMetrics parentMetrics) {
        int dayScenario = observer.dayScenarioId();
        Double dayScenarioPrice = ((RiskMeasureImpl)metrics.getRiskMetrics(dayScenario)).getExtendedAttribute(ScenarioRiskMeasureDescriptors.PRICE);
        ContractID aID = metrics.getContractId();
        int [] scenarios = metrics.getAllScenarioIDs();
        for (int aScenario: scenarios) {
            RiskMeasureImpl measure = (RiskMeasureImpl)metrics.getRiskMetrics(aScenario);
            Double aPrice = measure.getExtendedAttribute(ScenarioRiskMeasureDescriptors.PRICE);
            // Without a price, PnL is left unset, but the exposure steps below still run.
            if ( aPrice == null ) {
                ErrorLog.logWarning( aID + ": No price set for  risk scenario" + aScenario);
            } else {
                measure.setExtAttrByEAD(RiskPositionDescriptors.PNL, (dayScenarioPrice == null) ? null : new BigDecimal(aPrice - dayScenarioPrice));
            }
            boolean isUltimateUnderlying = (parentMetrics == null);
            if ( isUltimateUnderlying ) {
                measure.setExtAttrByEAD(RiskMeasureDescriptors.EXPOSURE, (aPrice == null) ? null : aPrice.doubleValue());
                measure.setExtAttrByEAD(RiskMeasureDescriptors.DELTA, new Double(1)); // delta for itself is 1.0.
                continue;
            }

            Double underlyingPrice = ( (RiskMeasureImpl)parentMetrics.getRiskMetrics(aScenario)).getExtendedAttribute(ScenarioRiskMeasureDescriptors.PRICE);

            // A missing underlying price or delta leaves this scenario's exposure unset and moves
            // on to the next scenario.
            if ( underlyingPrice == null ) {
                ErrorLog.logWarning( parentMetrics.getContractId() + ": Price is null for scenario " + aScenario);
                continue;
            }

            Double delta = measure.getExtendedAttribute(RiskMeasureDescriptors.DELTA);

            if ( delta == null ) {
                ErrorLog.logWarning(  aID + ": Not ultimate underlying, but Delta is null for scenario " + aScenario);
                continue;
            }
            double exposure = underlyingPrice * delta;
            measure.setExtAttrByEAD(RiskMeasureDescriptors.EXPOSURE, new Double(exposure));
        }
    }

    /**
     * Static accessors let other classes in the package, such as StaleContractCleaner, reach
     * private state. containsKeyOf and hasKey both delegate to containsKey.
     */
    static boolean containsKeyOf(RiskMetricsFactory factory, Object key) {
        return factory.containsKey(key);
    }

    static Hashtable getMetricsCache(RiskMetricsFactory factory) {
        return factory.metricsCache;
    }

    static HashMap getPendingMap(RiskMetricsFactory factory) {
        return factory.pendingByKey;
    }

    static RiskTransporter getTransporter(RiskMetricsFactory factory) {
        return factory.transporter;
    }

    static boolean hasKey(RiskMetricsFactory factory, Object key) {
        return factory.containsKey(key);
    }

    static RiskDataFeeder getFeeder(RiskMetricsFactory factory) {
        return factory.feeder;
    }

    static HashMap resolveScenarioMetricsOf(RiskMetricsFactory factory, List metricsList) {
        return factory.resolveScenarioMetrics(metricsList);
    }

}

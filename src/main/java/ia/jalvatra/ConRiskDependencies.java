/*
 * Builds, for each contract id, a named group dependency under the provider name conRisk. The
 * group holds one price dependency wired to the price source's channel for that contract.
 */
package ia.jalvatra;

import com.ib.jolt.ref.contract.ContractID;

import jclient.MarketDataContract;

import app.dependency.AbstractDependency;
import app.dependency.KeyedDependencyProvider;
import app.dependency.GroupDependency;
import app.dependency.ChannelPriceDependency;
import app.dependency.EcSource;
import app.dependency.PriceSource;

public class ConRiskDependencies extends KeyedDependencyProvider <ContractID>
{
    private final EcSource ecSource;
    private final PriceSource priceSource;

    @Override
    protected String getName()
    {
        return "conRisk";
    }

    public ConRiskDependencies(EcSource esource, PriceSource priceSource)
    {
        this.ecSource = esource;
        this.priceSource = priceSource;

    }

    @Override
    protected AbstractDependency createDependency (ContractID id)
    {
        GroupDependency dependency = new GroupDependency("DpdGrpMain " + id);
        MarketDataContract ib = ecSource.getContract(id);
        ChannelPriceDependency priceDependency = new ChannelPriceDependency("DpdChnPrc " + id);
        boolean strict = RiskDataFeeder.strictMode;
        // Outside strict mode, a contract the EcSource cannot return is failed with a message and
        // null is returned. In strict mode no dependency is built and null is returned without a
        // failure.
        if (!strict)
        {
            if (ib != null)
            {
                priceDependency.setChannel(priceSource.getChannel(id));
                dependency.add(priceDependency);
                return dependency;
            }
            this.fail(id, "EC not READY");
        }
        return null;
    }

}

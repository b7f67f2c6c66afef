/*
 * Factory bean creator that ignores the name and properties and returns a new PartitionContext on
 * every call.
 */
package feature.partitions;

import java.util.Properties;

import trader.common.factory.FactoryBean;
import trader.common.factory.IFactoryBeanCreator;

public class PortfolioPartitionMgrCreator implements IFactoryBeanCreator {
	@Override
	public FactoryBean create(String name, Properties properties) {
		return new PartitionContext();
	}
}

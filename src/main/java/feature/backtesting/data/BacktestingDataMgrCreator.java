/*
 * Factory creator that ignores the requested class name and properties and returns a new
 * BacktestingToolDataManager on every call.
 */
package feature.backtesting.data;

import java.util.Properties;

import trader.common.factory.FactoryBean;
import trader.common.factory.IFactoryBeanCreator;

public class BacktestingDataMgrCreator implements IFactoryBeanCreator  {
	public BacktestingDataMgrCreator() {
	}
	
	@Override
	public FactoryBean createBean(String className, Properties properties) {
		return new BacktestingToolDataManager();
	}

}

/*
 * Creator that ignores the bean name and properties and returns a new SpreadAnalyzerStressFactory
 * on every create call.
 */
package com.ib.chart.probabilitylab.stress;

import java.util.Properties;

import trader.common.factory.FactoryBean;
import trader.common.factory.IFactoryBeanCreator;

/**
 * Creates the spread analyzer stress factory bean.
 */
public class PDFSpreadAnalyzerInterfaceCreator implements IFactoryBeanCreator {

	@Override
	public FactoryBean create(String fqBeanName, Properties properties) {
		return new SpreadAnalyzerStressFactory();
	}

}

/*
 * Factory bean and handler provider for spread analyzer stress runs. Each getHandler call returns
 * a new PdfSpreadAnalyzerStressHandler, so every caller gets its own handler instance.
 */
package com.ib.chart.probabilitylab.stress;

import pelbetec.privatehk.pdf.HandlerProvider;
import pelbetec.privatehk.pdf.ResultListener;

import trader.common.factory.FactoryBean;

/**
 * Provides spread analyzer stress handlers.
 */
public class SpreadAnalyzerStressFactory implements HandlerProvider, FactoryBean {
  
  public static final String TYPE_NAME = "SpreadAnalyzerStress";
  
  /** {@inheritDoc} */
  @Override
  public ResultListener getHandler() {
    return new PdfSpreadAnalyzerStressHandler(); 
  }
}

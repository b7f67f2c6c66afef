package com.ib.chart.finsum;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import jclient.MarketDataContract;

/**
 * The financial summary chart of one contract, filling the panel.
 */
public class FinsumPanel extends JPanel
{
  private static final long serialVersionUID = 1L;

  private final MarketDataContract contract;

  public FinsumPanel(MarketDataContract contract, FinsumChart chart)
  {
    super(new BorderLayout());
    this.contract = contract;
    add(chart.getView(), BorderLayout.CENTER);
  }

  static MarketDataContract contractOf(FinsumPanel panel)
  {
    return panel.contract;
  }
}

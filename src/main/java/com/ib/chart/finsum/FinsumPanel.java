package com.ib.chart.finsum;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import jclient.Contract2;

/**
 * The financial summary chart of one contract, filling the panel.
 */
public class FinsumPanel extends JPanel
{
  private static final long serialVersionUID = 1L;

  private final Contract2 contract;

  public FinsumPanel(Contract2 contract, FinsumChart chart)
  {
    super(new BorderLayout());
    this.contract = contract;
    add(chart.getView(), BorderLayout.CENTER);
  }

  static Contract2 contractOf(FinsumPanel panel)
  {
    return panel.contract;
  }
}

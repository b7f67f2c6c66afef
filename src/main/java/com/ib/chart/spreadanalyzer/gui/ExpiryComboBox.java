package com.ib.chart.spreadanalyzer.gui;

import com.ib.jolt.ref.time.Expiry;

import java.awt.Dimension;
import java.awt.geom.Rectangle2D;

//-------------------------------------------------------
class ExpiryComboBox extends StateAwareComboBox { final ExpiryProvider provider;final BaseSpreadChart chart;  ExpiryComboBox(BaseSpreadChart chart, ExpiryProvider provider) { this.chart = chart; this.provider = provider; } @Override public Dimension getPreferredSize() { Expiry date = (Expiry)getSelectedItem(); if (date == null) { date = provider.getDefaultExpiry(); } String str = date == null ? "" : " " + BaseSpreadChart.getDateFormat( date.cal(), provider.getDateStyle()).format( date.cal().getTime()); Rectangle2D bounds = getFontMetrics( getFont()).getStringBounds( str, getGraphics()); Dimension ps = super.getPreferredSize(); return new Dimension( (int)Math.max( ps.width, bounds.getWidth() + 30), ps.height); } @Override public Object getPrototypeDisplayValue() { return provider.getDefaultExpiry(); }}

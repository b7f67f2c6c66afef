/*
 * Configuration entry registered under the spread scanner config label in trading mode. Its
 * editing component is always a SpreadScannerPanel built on the held config, whatever content
 * provider is passed.
 */
package feature.spreadscanner;

import javax.swing.JComponent;

import jclient.ApplicationMode;

import belvalio.IContentProvider;

import trader.common.tag.TimeTagLabels;
import trader.configuration.data.ConfigContext;
import trader.configuration.data.ContentConfigData;

public class SpreadScannerConfigurable extends ContentConfigData { 
	
	private final SpreadScannerConfig config;
	
	public SpreadScannerConfigurable(ConfigContext context,SpreadScannerConfig config) {
		super(TimeTagLabels.SPREAD_SCANNER_CONFIG,context,ApplicationMode.TRADING);
		this.config = config;
	}
	
	@Override
	public JComponent createComponent(IContentProvider content) {
		return new SpreadScannerPanel(config);
	}
}

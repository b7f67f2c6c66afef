package trader.configuration.data;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import belvalio.IContentProvider;

import trader.common.tag.ActionTag;

/**
 * The configuration page of a tool's table layout.
 */
public class LayoutConfigData extends ConfigPage {
	private static final ActionTag TITLE = new ActionTag("LAYOUT", "Layout");

	private final TraderConfig.TableSettings m_table;
	private final TraderConfig.TableSettings m_defaults;

	public LayoutConfigData(TraderConfig.TableSettings table, TraderConfig.TableSettings defaults) {
		super(TITLE);
		m_table = table;
		m_defaults = defaults;
	}

	@Override
	public JComponent createContent(IContentProvider provider) {
		JCheckBox trading = new JCheckBox("Trading", m_table.isTradingEnabled());
		trading.addActionListener(e -> m_table.setTradingEnabled(trading.isSelected()));
		trading.setToolTipText(m_defaults.isTradingEnabled() ? "On by default" : "Off by default");
		return trading;
	}
}

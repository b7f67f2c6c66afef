package trader.configuration.data;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import jcolumn.Layout;

import belvalio.IContentProvider;

import trader.common.tag.ActionTag;

/**
 * The configuration page of a tool's table and its column layout.
 */
public class TableConfigData extends ConfigPage {
	private final TraderConfig.TableSettings m_table;
	private final Layout m_layout;

	public TableConfigData(TraderConfig.TableSettings table, Layout layout, ActionTag title) {
		super(title);
		m_table = table;
		m_layout = layout;
	}

	public Layout getLayout() {
		return m_layout;
	}

	@Override
	public JComponent createContent(IContentProvider provider) {
		JCheckBox ready = new JCheckBox("Data ready", m_table.getOptions().isDataReady());
		ready.setEnabled(false);
		return ready;
	}
}

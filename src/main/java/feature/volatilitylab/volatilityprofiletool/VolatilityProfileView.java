package feature.volatilitylab.volatilityprofiletool;

import elrelin.SecDef;

import feature.volatilitylab.base.VolatilityLabPanel;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jclient.AppContext;
import jclient.MarketDataContract;

import jutils.ErrorLog;

/**
 * The view of a volatility profile: the underlying's symbol above the state of its data; the
 * curves go to the chart each time the content is shown. A symbol entered is looked up, and its
 * first contract is the underlying from then on.
 */
public class VolatilityProfileView extends VolatilityLabPanel<VolatilityProfileModel, VolatilityProfileContent> {
	private static final long serialVersionUID = 1L;

	private final VolatilityProfileChart m_chart;

	public VolatilityProfileView(VolatilityProfileModel model, VolatilityProfileChart chart) {
		super(model);
		m_chart = chart;
	}

	@Override
	public void bindContent(VolatilityProfileContent content) {
		m_chart.show(getModel().getChartData());
	}

	@Override
	protected JComponent createHeader() {
		final JTextField symbol = new JTextField(10);
		symbol.addActionListener(e -> lookUp(symbol.getText().trim()));
		JPanel header = new JPanel(new BorderLayout(5, 0));
		header.add(new JLabel("Symbol"), BorderLayout.WEST);
		header.add(symbol, BorderLayout.CENTER);
		return header;
	}

	@Override
	protected JComponent createPlaceholder() {
		return new JLabel("Computing");
	}

	private void lookUp(String symbol) {
		if (symbol.isEmpty()) {
			return;
		}
		final AppContext context = AppContext.getInstance();
		context.send(this, symbol.toUpperCase(), symbol, event -> {
			SecDef found = event.getResults().isEmpty() ? null : event.getResults().get(0);
			if (found != null) {
				MarketDataContract contract = context.contractFactory().create(found);
				getModel().setGroup(contract);
			} else {
				ErrorLog.showError(this, "No contract found for " + symbol.toUpperCase(), JOptionPane.ERROR_MESSAGE, true);
			}
		});
	}
}

/*
 * Shows a spread analyzer chart for the host's selected spread. The constructor builds read-only
 * dual-expiry content, wraps it in a SpreadAnalyzerGui, and stacks the main panel under the
 * overlay. It then registers a listener on the selection and queues a deferred refresh. Later
 * selection changes reach setSpread through that listener; setSpread clears or reloads the content
 * and passes it to the main panel if that panel is a receiver. detach must be called to remove the
 * listener from the selection.
 */
package feature.performance.perfgraph;

import feature.font.FontType;
import feature.spreadanalyzer.SpreadAnalyzerDefaults;
import feature.spreadanalyzer.SpreadAnalyzerDualExpiryContent;
import feature.spreadanalyzer.gui.ContentHolder;
import feature.spreadanalyzer.gui.SpreadAnalyzerGui;
import feature.spreadanalyzer.gui.SpreadAnalyzerLayouts;

import elradex.RiskNavServices;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

import jclient.MarketDataContract;

import veldaren.wintab.WintabContentPanel;
import veldaren.wintab.WintabTabable;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;
import trader.tab.TemplateCache;

public class PerformanceGraphPanel extends WintabContentPanel {
	/**
	 * Empty border padding: 5 pixels on top and 2 pixels on the left, bottom and right.
	 */
	private static final int TOP_PAD = 5;
	private static final int SIDE_PAD = 2;

	private final PerformanceGraphHost host;
	private final SpreadAnalyzerGui<ContentHolder<SpreadAnalyzerDualExpiryContent>, SpreadAnalyzerDualExpiryContent> analyzerGui;

	private final WintabTabable eventListener = new PerformanceGraphECListener(this);

	private final SpreadAnalyzerDualExpiryContent content;

	private final PerformanceGraphHost getHost() {
		return host;
	}

	PerformanceGraphPanel(PerformanceGraphHost host, TemplateCache tmpl) {
		super(new BorderLayout());
		this.host = host;
		// The content must exist before createAnalyzerGui runs, because that method passes the
		// content field to SpreadAnalyzerGui.create.
		this.content = createContent();
		this.analyzerGui = createAnalyzerGui(tmpl);
		layoutPanel();
		setBorder(BorderFactory.createEmptyBorder(TOP_PAD, SIDE_PAD, SIDE_PAD, SIDE_PAD));
		getHost().getSelection().addListener(eventListener);
		applyFont(FontType.OPTION_CHAIN.font());
		// Selection changes are applied in later tasks, so the spread may still be empty here.
		// This deferred task re-reads the spread and applies it only if it is non-empty.
		ErrorLog.invokeDeferred(new PerformanceGraphRefreshTask(this));
	}

	private SpreadAnalyzerDualExpiryContent createContent() {
		SpreadAnalyzerDualExpiryContent newContent = new SpreadAnalyzerDualExpiryContent();
		newContent.setTitle(TimeTagLabels.PERFORMANCE_PNL_CURVE.getText());
		newContent.setEditable(false);
		newContent.setClientId(RiskNavServices.IaClientId.PerfPnlCurve);
		// The scenario's base value is boxed into a Double and becomes the chart's base value.
		newContent.setBaseValue(Double.valueOf(getHost().getTraderConfig().getScenario().getBaseValue()));
		boolean highlightContractBold = true;
		MarketDataContract spread = getHost().getSelection().getSpread();
		// The expression 3 - 2 evaluates to 1, the same value setSpread passes for a newly
		// selected spread.
		newContent.addContract(spread, Color.WHITE, 3 - 2, highlightContractBold);
		newContent.setDefaults(SpreadAnalyzerDefaults.getDefaults());
		newContent.setContractDefaults(SpreadAnalyzerDefaults.forContract(spread));
		// The content is refreshed after its defaults are set and before its font type is set.
		newContent.refresh();
		newContent.setFontType(FontType.MOSAIC);
		return newContent;
	}

	private SpreadAnalyzerGui<ContentHolder<SpreadAnalyzerDualExpiryContent>, SpreadAnalyzerDualExpiryContent> createAnalyzerGui(TemplateCache tmpl) {
		return SpreadAnalyzerGui.create(content, tmpl.getFrame());
	}

	private void layoutPanel() {
		SpreadAnalyzerGui<ContentHolder<SpreadAnalyzerDualExpiryContent>, SpreadAnalyzerDualExpiryContent> gui = analyzerGui;
		JPanel panel = gui.getMainPanel();
		Container popup = gui.getOverlay();
		JLayeredPane layer = new JLayeredPane();
		layer.setLayout(SpreadAnalyzerLayouts.getInstance().createLayout());
		// The main panel sits on layer 0 and the overlay on layer 1, so JLayeredPane paints the
		// overlay above the chart.
		layer.add(panel, new Integer(0));
		layer.add(popup, new Integer(1));
		add(layer, BorderLayout.CENTER);
	}

	public void detach() {
		getHost().getSelection().removeListener(eventListener);
	}

	public void applyFont(Font font) {
		analyzerGui.applyFont(font);
	}

	public void onActivate() {
	}

	public void setSpread(MarketDataContract spread) {
		SpreadAnalyzerDualExpiryContent privateContent = content;
		// An empty spread clears the content. Any other spread first resets both the global and
		// per-contract defaults and then adds the contract.
		if (MarketDataContract.isEmpty(spread)) {
			privateContent.clear();
		} else {
			privateContent.setDefaults(SpreadAnalyzerDefaults.getDefaults());
			privateContent.setContractDefaults(SpreadAnalyzerDefaults.forContract(spread));
			privateContent.addContract(spread, Color.WHITE, 1, true);
		}

		JPanel guiPanel = analyzerGui.getMainPanel();
		// If the main panel does not implement PerformanceGraphContentReceiver, the updated
		// content is not pushed any further.
		if (!(guiPanel instanceof PerformanceGraphContentReceiver))
			return;
		PerformanceGraphContentReceiver optionAnalyzerTab = (PerformanceGraphContentReceiver) guiPanel;
		optionAnalyzerTab.acceptContent(privateContent);
	}

	static PerformanceGraphHost getHost(PerformanceGraphPanel panel) {
		return panel.getHost();
	}
}

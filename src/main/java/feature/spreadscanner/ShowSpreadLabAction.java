package feature.spreadscanner;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.Contract2;

import trader.common.tag.TimeTagLabels;

/**
 * The menu entry of the spread scanner lab.
 */
public final class ShowSpreadLabAction
{
	private ShowSpreadLabAction()
	{
	}

	/** The lab is offered while a logged-in session is running. */
	public static boolean isAvailable()
	{
		return AppContext.isActive();
	}

	/**
	 * Opens the lab beside the parent: the spreads of the contract's nearest expiry, scanned at
	 * once, above the page that chooses the probability basis.
	 */
	static void showSpreadLab(ShowSpreadLabAction action, AppContext session, Component parent, Contract2 contract)
	{
		if (contract == null || !isAvailable())
		{
			return;
		}
		SpreadScannerConfig config = new SpreadScannerConfig();
		ChartContext context = new ChartContext(config);
		context.getOrMakeContent().setUnderlying(contract);
		SpreadScannerPageModel model = new SpreadScannerPageModel(config);
		SpreadScannerTablePanel table = new SpreadScannerTablePanel(context, model);
		JDialog dialog = new JDialog(parent == null ? null : SwingUtilities.getWindowAncestor(parent),
				TimeTagLabels.SPREAD_SCANNER.getText() + " " + contract.getSymbol());
		dialog.getContentPane().add(table, BorderLayout.CENTER);
		dialog.getContentPane().add(new SpreadScannerPanel(config), BorderLayout.SOUTH);
		dialog.pack();
		dialog.setLocationRelativeTo(parent);
		dialog.setVisible(true);
		new ColorScheme(context, model, table).scan();
	}
}

package jalrotor.portfolio;

import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jclient.AppContext;

import jfix.FixRequest;

import jtable.basic.BasicTablePanel;

/**
 * The table of the portfolio: its rows and columns come from a PortfolioTableModel, whose columns
 * also give the cells' tool tips.
 */
public class PortfolioTable extends BasicTablePanel<PortfolioRow>
{
	private static final long serialVersionUID = 1L;

	public PortfolioTable(PortfolioTableModel model)
	{
		super(model);
		model.setTable(this);
	}

	@Override
	public String getToolTipText(MouseEvent event)
	{
		int row = rowAtPoint(event.getPoint());
		int column = columnAtPoint(event.getPoint());
		if (row < 0 || column < 0 || !(getModel() instanceof PortfolioTableModel))
			return super.getToolTipText(event);
		PortfolioTableModel model = (PortfolioTableModel) getModel();
		int modelColumn = convertColumnIndexToModel(column);
		Object rowObject = model.getCellRow(row, modelColumn);
		return rowObject == null ? null
				: ((PortfolioTableColumn) model.getColumn(modelColumn, row)).toolTip(model, rowObject, event);
	}

	/**
	 * Asks the server to liquidate the positions of the contracts last when the account must be
	 * brought into margin compliance: kind 155 in 6040, the contract ids (a comma separated list)
	 * in 6008 and 6561=1 when options are to be liquidated last as well. Without a connection the
	 * user is told that nothing was sent.
	 */
	public static void sendLastLiquidateRequest(final String conids, final boolean liquidateOptionsLast)
	{
		if (!AppContext.isConnected())
		{
			SwingUtilities.invokeLater(new DelayedPortfolioAction("Not connected: the request to liquidate last was not sent.", true));
			return;
		}
		AppContext.getInstance().sendRequest(new FixRequest()
		{
			@Override
			public void writeFields(StringBuffer body)
			{
				appendField(body, 6040, 155);
				appendField(body, 6008, conids);
				appendField(body, 6561, liquidateOptionsLast ? 1 : 0);
			}
		});
		SwingUtilities.invokeLater(new DelayedPortfolioAction("The request to liquidate last was sent.", false));
	}

	/** Shows the text to the user, as an error when the flag is set. */
	static void _access$600(String text, boolean error)
	{
		JOptionPane.showMessageDialog(null, text, "Liquidate Last",
				error ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
	}
}

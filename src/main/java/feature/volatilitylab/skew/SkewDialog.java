package feature.volatilitylab.skew;

import java.awt.Frame;

import javax.swing.JOptionPane;

import feature.messages.MessageType;

import jclient.MarketDataContract;

/**
 * Tells the user that the volatility skew of a contract's options affects what a tool shows for
 * it.
 */
public final class SkewDialog
{
	private SkewDialog()
	{
	}

	/**
	 * Shows the message over the frame, naming the contract and its underlying, unless the user
	 * turned the message off.
	 */
	public static void show(Frame owner, MessageType type, MarketDataContract underlying, MarketDataContract contract)
	{
		if (!type.isEnabled())
		{
			return;
		}
		String subject = underlying == contract ? contract.getSymbol() : underlying.getSymbol() + " / " + contract.getSymbol();
		JOptionPane.showMessageDialog(owner, type.text() + "\n" + subject, subject, type.getStyle());
	}
}

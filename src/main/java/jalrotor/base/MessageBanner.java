package jalrotor.base;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A strip above a panel's content that shows a notice to the user, and is hidden while there is
 * none.
 */
public class MessageBanner extends JPanel
{
	private static final long serialVersionUID = 1L;

	private final JLabel m_label = new JLabel();

	private MessageBanner()
	{
		super(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
		add(m_label, BorderLayout.CENTER);
	}

	/** A banner; a hidden one shows only once it is given a message. */
	public static MessageBanner create(boolean hidden)
	{
		MessageBanner banner = new MessageBanner();
		banner.setVisible(!hidden);
		return banner;
	}

	public void showMessage(String message)
	{
		m_label.setText(message);
		setVisible(true);
		revalidate();
	}

	public void hideMessage()
	{
		m_label.setText(null);
		setVisible(false);
		revalidate();
	}

	/** Clears the notice: the banner hides. */
	public void clear()
	{
		hideMessage();
	}
}

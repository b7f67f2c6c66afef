package obtator.jutils.inputmethod;

import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

import obtator.i18n.LanguageBundles;

/**
 * The third column beside the login fields: a caps lock warning for password fields, an empty
 * filler for the others, and the fields' link to the keyboard state.
 */
public final class InputMethodUtil
{
	private InputMethodUtil()
	{
	}

	/** A panel holding the warning label, shown or hidden as asked. */
	public static JPanel createLabelPanel(JLabel label, boolean visible)
	{
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		p.add(label);
		p.setVisible(visible);
		return p;
	}

	/** An empty component for a row that has no warning. */
	public static JComponent createFiller(boolean visible)
	{
		JComponent c = (JComponent) Box.createHorizontalStrut(0);
		c.setVisible(visible);
		return c;
	}

	/** The caps lock warning shows only while caps lock is on. */
	public static void updateCapsLockLabel(JLabel label, boolean capsLockOn)
	{
		label.setVisible(capsLockOn);
	}

	/** Types plain characters into the field, without any input method in between. */
	public static <T extends JTextComponent> T disableInputMethods(T field)
	{
		field.enableInputMethods(false);
		return field;
	}

	/**
	 * A caps lock warning for the field: it shows while the field has the focus and caps lock is
	 * on, checked as the field gains the focus and after each key.
	 */
	public static JLabel createCapsLockLabel(JTextComponent field, boolean visible)
	{
		final JLabel label = new JLabel(LanguageBundles.getString("Cap_Lock_Warning"));
		label.setVisible(visible);
		final Runnable check = () -> {
			try
			{
				updateCapsLockLabel(label, field.isFocusOwner()
						&& Toolkit.getDefaultToolkit().getLockingKeyState(KeyEvent.VK_CAPS_LOCK));
			}
			catch (UnsupportedOperationException e)
			{
				// the platform cannot tell: the label keeps its state
			}
		};
		field.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusGained(FocusEvent e)
			{
				check.run();
			}

			@Override
			public void focusLost(FocusEvent e)
			{
				updateCapsLockLabel(label, false);
			}
		});
		field.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{
				check.run();
			}
		});
		return label;
	}
}

package feature.volatilitylab.ui;

import com.ib.jolt.gui.OKCancelProcessor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * A modal settings dialog over a component: a header, the settings page when it is a component,
 * and OK and Cancel, which the processor hears. Closing the window counts as Cancel.
 *
 * @param <T> the settings page
 */
public class SettingsDialog<T> extends JDialog
{
	private final OKCancelProcessor m_processor;

	public SettingsDialog(JComponent owner, T settings, ActionTag title, ActionTag header, OKCancelProcessor processor)
	{
		super(SwingUtilities.getWindowAncestor(owner), title.getText(), ModalityType.APPLICATION_MODAL);
		m_processor = processor;

		JLabel headerLabel = new JLabel(header.getText());
		headerLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));

		JButton ok = new JButton(TimeTagLabels.OK.getText());
		ok.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				close(true);
			}
		});
		JButton cancel = new JButton(TimeTagLabels.CANCEL.getText());
		cancel.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				close(false);
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);

		JPanel content = new JPanel(new BorderLayout());
		content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		content.add(headerLabel, BorderLayout.NORTH);
		if (settings instanceof Component)
		{
			content.add((Component) settings, BorderLayout.CENTER);
		}
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);

		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent e)
			{
				close(false);
			}
		});
		getRootPane().setDefaultButton(ok);
		pack();
		setLocationRelativeTo(owner);
	}

	private void close(boolean ok)
	{
		if (ok)
		{
			m_processor.onOK();
		}
		else
		{
			m_processor.onCancel();
		}
		dispose();
	}
}

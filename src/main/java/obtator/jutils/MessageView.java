package obtator.jutils;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The message area of a message dialog: its icon beside a column of messages, to which more can
 * be added and from which messages can be taken away.
 */
public class MessageView extends JPanel
{
	private static final long serialVersionUID = 1L;

	private final JPanel column = new JPanel();
	private final Map<String, HtmlMessagePane> panes = new LinkedHashMap<String, HtmlMessagePane>();

	public MessageView(String message, Icon icon)
	{
		super(new BorderLayout(10, 0));
		setOpaque(false);
		column.setOpaque(false);
		column.setLayout(new BoxLayout(column, BoxLayout.Y_AXIS));

		if (icon != null)
		{
			add(new JLabel(icon), BorderLayout.WEST);
		}

		add(column, BorderLayout.CENTER);
		append(message, null);
	}

	/** Adds a message below the others; the actions run when its links are clicked. */
	public void append(String message, Map<String, ActionListener> actions)
	{
		if (message == null || panes.containsKey(message))
		{
			return;
		}

		HtmlMessagePane pane = new HtmlMessagePane(message, actions);

		pane.setEditable(false);
		pane.setOpaque(false);

		if (!panes.isEmpty())
		{
			column.add(Box.createVerticalStrut(8));
		}

		column.add(pane);
		panes.put(message, pane);
		revalidate();
	}

	public void remove(String message)
	{
		HtmlMessagePane pane = panes.remove(message);

		if (pane != null)
		{
			column.removeAll();

			for (HtmlMessagePane p : panes.values())
			{
				if (column.getComponentCount() > 0)
				{
					column.add(Box.createVerticalStrut(8));
				}

				column.add(p);
			}

			revalidate();
		}
	}

	/** The messages shown, in order. */
	public Collection<String> messages()
	{
		return new ArrayList<String>(panes.keySet());
	}
}

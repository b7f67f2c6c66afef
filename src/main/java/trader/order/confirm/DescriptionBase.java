package trader.order.confirm;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Collections;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import feature.description.DescriptionPanel;

import norrivio.Attribute;

import jclient.Quote;

/**
 * The description of an order: a header line with its title and, below it, the details. Setting
 * the order builds the components.
 */
public abstract class DescriptionBase extends JPanel {
	private final boolean m_stop;
	private final Set<Class<? extends Attribute>> m_attributes;
	private final String m_display;
	private final DescriptionPanel.Mode m_mode;
	private final JPanel m_header = new JPanel(new BorderLayout());
	private final JLabel m_details = new JLabel();
	private Quote m_order;
	private String m_attachedSuffix;

	protected DescriptionBase(boolean shortVariant, DescriptionPanel.Mode mode) {
		this(false, Collections.<Class<? extends Attribute>>emptySet(), shortVariant ? "short" : null, false, !shortVariant, mode);
	}

	/**
	 * @param attributes the attributes the details list
	 * @param display the display variant, or null for the default
	 */
	protected DescriptionBase(boolean isStop, Set<Class<? extends Attribute>> attributes, String display,
			boolean isTrigger, boolean full, DescriptionPanel.Mode mode) {
		m_stop = isStop;
		m_attributes = attributes;
		m_display = display;
		m_mode = mode;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	/** Shows the order; the suffix is added to its short text. */
	public void setOrder(Quote order, String attachedSuffix) {
		m_order = order;
		m_attachedSuffix = attachedSuffix;
		removeAll();
		m_header.removeAll();
		initComponents();
		revalidate();
	}

	/** Builds the header line and the details of the order. */
	protected void initComponents() {
		m_header.add(new FoldLabel(String.valueOf(m_order)), BorderLayout.CENTER);
		m_details.setText(m_stop ? "Stop order" : m_attributes.size() + " attributes");
		add(m_header);
		add(m_details);
	}

	public Quote getOrder() {
		return m_order;
	}

	protected JComponent getHeaderPanel() {
		return m_header;
	}

	protected Component getDetailsComponent() {
		return m_details;
	}

	protected String getAttachedSuffix() {
		return m_attachedSuffix;
	}
}

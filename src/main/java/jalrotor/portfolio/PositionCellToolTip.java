package jalrotor.portfolio;

import javax.swing.JComponent;
import javax.swing.JToolTip;

import feature.ui.TooltipProvider;
import feature.ui.TooltipStyle;

/**
 * The tooltip of a position cell: its text comes from the provider each time it shows.
 */
final class PositionCellToolTip extends JToolTip
{
	private static final long serialVersionUID = 1L;

	private final TooltipStyle m_style;
	private final JComponent[] m_sources;
	private final transient TooltipProvider m_provider;

	/**
	 * @param sources the components whose text the tooltip describes; the first one is asked
	 */
	PositionCellToolTip(JComponent owner, TooltipStyle style, JComponent[] sources, TooltipProvider provider)
	{
		m_style = style;
		m_sources = sources;
		m_provider = provider;
		setComponent(owner);
	}

	public TooltipStyle getStyle()
	{
		return m_style;
	}

	@Override
	public String getTipText()
	{
		JComponent source = m_sources.length > 0 ? m_sources[0] : getComponent();
		String text = m_provider.getTooltipText(source);
		return text != null ? text : super.getTipText();
	}
}

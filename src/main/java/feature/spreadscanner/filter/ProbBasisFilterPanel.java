package feature.spreadscanner.filter;

import feature.font.FontType;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import trader.common.tag.ActionTag;

/**
 * Chooses what the probabilities of the scanned strategies are based on: the user's own forecast
 * or the market's implied distribution. The listener hears of each choice.
 */
public class ProbBasisFilterPanel extends JPanel
{
	private static final long serialVersionUID = 1L;

	/** The bases of the probabilities. */
	public enum ProbBasisFilterType
	{
		MY_FORECAST,
		MARKET;

		private final ActionTag m_tag = new ActionTag(name());

		@Override
		public String toString()
		{
			return m_tag.getText();
		}
	}

	private final Map<ProbBasisFilterType, JRadioButton> buttons = new EnumMap<ProbBasisFilterType, JRadioButton>(ProbBasisFilterType.class);

	public ProbBasisFilterPanel(ActionListener listener, ProbBasisFilterType selected)
	{
		super(new FlowLayout(FlowLayout.LEFT));
		setOpaque(false);
		ButtonGroup group = new ButtonGroup();
		for (ProbBasisFilterType type : ProbBasisFilterType.values())
		{
			JRadioButton button = new JRadioButton(type.toString(), type == selected);
			button.setOpaque(false);
			button.addActionListener(listener);
			group.add(button);
			buttons.put(type, button);
			add(button);
		}
	}

	public ProbBasisFilterType getSelectedType()
	{
		for (Map.Entry<ProbBasisFilterType, JRadioButton> e : buttons.entrySet())
		{
			if (e.getValue().isSelected())
			{
				return e.getKey();
			}
		}
		return ProbBasisFilterType.MY_FORECAST;
	}

	public void setFontType(FontType type)
	{
		applyFont(type);
	}

	public void applyFont(FontType type)
	{
		for (JRadioButton button : buttons.values())
		{
			button.setFont(type.font());
		}
	}
}

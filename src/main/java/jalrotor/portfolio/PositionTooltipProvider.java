package jalrotor.portfolio;

import javax.swing.JComponent;

import feature.ui.TooltipProvider;

/**
 * Gives the position cell's tooltip the text that the position column set on the cell.
 */
final class PositionTooltipProvider implements TooltipProvider
{
	@Override
	public String getTooltipText(JComponent cell)
	{
		return cell == null ? null : cell.getToolTipText();
	}
}

package jalrotor.portfolio;

import javax.swing.JComponent;
import javax.swing.UIManager;

import feature.ui.UiState;

/**
 * The state of the portfolio's column views: the items of their menus take the table font of
 * the look and feel, as the portfolio rows do.
 */
public class PortfolioUiState implements UiState
{
	@Override
	public void render(JComponent item)
	{
		if (UIManager.getFont("Table.font") != null)
			item.setFont(UIManager.getFont("Table.font"));
	}
}

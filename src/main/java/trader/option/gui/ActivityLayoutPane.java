/*
 * Layered pane that stretches the page's activity view to its own size and reports that view's
 * preferred size, falling back to a font-scaled default while the page has no view.
 */
package trader.option.gui;

import java.awt.Dimension;

import javax.swing.JLayeredPane;

import trader.common.FontUtil;

class ActivityLayoutPane extends JLayeredPane 
{
	final OptionTraderPage panel;
	
	ActivityLayoutPane(OptionTraderPage panel) 
	{
		super();
		this.panel = panel;
	}

	@Override
    public void doLayout() 
	{
		// Layout is skipped until the page has an activity view.
		if (OptionTraderPage.activityViewOf(panel) == null) return;
		OptionTraderPage.activityViewOf(panel).setSize(getSize());
	}
	
    @Override
    public Dimension getPreferredSize() 
    {
    	if (OptionTraderPage.activityViewOf(panel) != null)
    		return OptionTraderPage.activityViewOf(panel).getPreferredSize();
    	return FontUtil.scale(super.getPreferredSize(), 100);
    }
    
}

/*
 * Component label that registers with the shared tool tip manager and takes its tool tip text from
 * the option panel base.
 */
package trader.option.gui;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.ToolTipManager;

import trader.order.entry.ComponentLabel;

public final class ToolTipLabel extends ComponentLabel
{
		protected ToolTipLabel(String text,Component component) 
		{
			super(text, component);
			ToolTipManager.sharedInstance().registerComponent(this);
		}

		@Override
		public Dimension getMinimumSize() {
			// A minimum width of 1 lets layouts shrink the label almost completely while keeping
			// its preferred height.
			return new Dimension(1, getPreferredSize().height);
		}
		
		@Override
		public String getToolTipText() {
			return OptionPanelBase.toolTipFor(this);
		}

}

/*
 * Menu whose items go into a vertical box panel inside a scroll pane, and that scroll pane is the
 * popup's only child. The pane shows a vertical bar only when needed, never a horizontal one, and
 * its right-to-left orientation places the bar on the left.
 */
package trader.common;

import java.awt.Color;
import java.awt.ComponentOrientation;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;

import trader.common.tag.ActionTag;
import trader.common.tag.TagMenu;

/** A popup menu that has a scrollbar to the left when necessary */
public class ScrollableMenu extends TagMenu {
	
    private JPanel panel = new MenuPanel(this, null);
    private JScrollPane scrollPane;
	private static final int MAX_VISIBLE_ITEMS = 100;

    public JPanel getPanel() {
    	return panel;
    }
    
	public ScrollableMenu(ActionTag label) {
		super(label);
		// UIManager returns null for an undefined key, in which case the panel gets a null
		// background.
		Color bg = UIManager.getColor("ScrollableMenu.background");
		panel.setBackground(bg);
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        // The right border is as wide as a scrollbar; because the pane is right-to-left, the bar
        // itself is drawn on the left.
        panel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, ComponentUtil.scrollBarSize.width));	// leave space for scrollbar may appear
		
		scrollPane = new MenuScrollPane(this, panel, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER); 
		scrollPane.setHorizontalScrollBar(null);	// remove horizontal scroll bar
    	scrollPane.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);	// display scrollbar on the left
		// Neither the pane nor its bar can take focus.
		scrollPane.setFocusable(false);
		scrollPane.getVerticalScrollBar().setFocusable(false);
		scrollPane.setBorder(null);
		
		// Items are never added to the popup directly; the add override routes them into the
		// panel.
		getPopupMenu().add(scrollPane);
	}
	
	@Override
	public JMenuItem add(JMenuItem mi) {
		// Adding to the panel, not the popup, keeps every item inside the scroll pane. The item is
		// returned, as JMenu.add does.
		panel.add(mi);
		return mi;
	}
}

/*
 * Wraps a FormattingHost in a transparent, left-aligned panel with no gaps and a one-pixel empty
 * border. It routes clicks, drags and moves on the host's drag handle to the given adapter, and
 * shows a hand cursor there.
 */
package scanner.sidecar.vehicle;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class MouseWrapperPanel extends JPanel {

	private final FormattingHost content;

	public FormattingHost getContent(){
		return content;
	}
	
	public MouseWrapperPanel(FormattingHost content, MouseAdapter adapter) {
		setLayout(new FlowLayout(FlowLayout.LEFT, 0,0));
		setOpaque(false);
		this.content = content;
		add(content);
		setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		this.content.getDragHandle().addMouseListener(adapter);
		this.content.getDragHandle().addMouseMotionListener(adapter);
		this.content.getDragHandle().setCursor(new Cursor(Cursor.HAND_CURSOR));
	}
	
}

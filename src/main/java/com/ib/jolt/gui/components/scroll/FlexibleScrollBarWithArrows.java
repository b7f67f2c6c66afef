package com.ib.jolt.gui.components.scroll;

import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.DontObfuscate;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * A flexible scroll bar between two arrow buttons. Pressing an arrow steps the range by a tenth of
 * its extent, and keeps stepping while it is held.
 */
@DontObfuscate
public class FlexibleScrollBarWithArrows
	extends JPanel
	implements Destroyable
{
	private static final long serialVersionUID = 1L;
	private static final int FIRST_DELAY = 300;
	private static final int REPEAT_DELAY = 60;
	
	private final FlexibleScrollBar m_bar;
	private final Timer m_timer;
	private int m_direction;
	
	
	
	public FlexibleScrollBarWithArrows( FlexibleScrollBar bar, ScrollBarIconProvider icons)
	{
		super( new BorderLayout());
		m_bar = bar;
		m_timer = new Timer( REPEAT_DELAY, e -> step());
		m_timer.setInitialDelay( FIRST_DELAY);
		boolean vertical = bar.isVertical();
		add( arrow( icons, vertical ? SwingConstants.NORTH : SwingConstants.WEST, -1),
			vertical ? BorderLayout.NORTH : BorderLayout.WEST);
		add( bar, BorderLayout.CENTER);
		add( arrow( icons, vertical ? SwingConstants.SOUTH : SwingConstants.EAST, 1),
			vertical ? BorderLayout.SOUTH : BorderLayout.EAST);
	}
	
	
	
	@Override public void destroy()
	{
		m_timer.stop();
	}
	
	
	
	private JButton arrow( ScrollBarIconProvider icons, int iconDirection, final int direction)
	{
		JButton b = new JButton( icons.getArrowIcon( iconDirection));
		b.setMargin( new Insets( 0, 0, 0, 0));
		b.setFocusable( false);
		b.addMouseListener( new MouseAdapter() {
			@Override public void mousePressed( MouseEvent e)
			{
				m_direction = direction;
				step();
				m_timer.restart();
			}
			
			@Override public void mouseReleased( MouseEvent e)
			{
				m_timer.stop();
			}
		});
		return b;
	}
	
	
	private void step()
	{
		BoundedRangeModel model = m_bar.getModel();
		int unit = Math.max( 1, model.getExtent() / 10);
		m_bar.userChange( model.getValue() + m_direction * unit, model.getExtent());
	}
}

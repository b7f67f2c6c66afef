package com.ib.jolt.gui.components.scroll;

import com.ib.jolt.util.DontObfuscate;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.EmptyBorder;

/**
 * A scroll bar control with a lock button at its end. The lock state is the bound property
 * "locked". {@link #update} lines the control up with the data area it scrolls.
 */
@DontObfuscate
public class LockableFlexibleScrollBar
	extends JPanel
{
	private static final long serialVersionUID = 1L;
	
	private final JPanel m_control;
	private final boolean m_vertical;
	private final JToggleButton m_lock;
	
	
	
	public LockableFlexibleScrollBar( JPanel control, boolean vertical, ScrollBarIconProvider icons)
	{
		super( new BorderLayout());
		m_control = control;
		m_vertical = vertical;
		m_lock = new JToggleButton( icons.getLockIcon( false));
		m_lock.setSelectedIcon( icons.getLockIcon( true));
		m_lock.setMargin( new Insets( 0, 0, 0, 0));
		m_lock.setFocusable( false);
		m_lock.addItemListener( e -> firePropertyChange( "locked", !m_lock.isSelected(), m_lock.isSelected()));
		add( control, BorderLayout.CENTER);
		add( m_lock, vertical ? BorderLayout.SOUTH : BorderLayout.EAST);
	}
	
	
	
	public boolean isLocked()
	{
		return m_lock.isSelected();
	}
	
	
	public void setLocked( boolean locked)
	{
		m_lock.setSelected( locked);
	}
	
	
	/**
	 * Places the bar along the data area: x, y, width and height of the area in the coordinates of
	 * the component the bar sits in.
	 */
	public void update( int x, int y, int width, int height)
	{
		Dimension lock = m_lock.getPreferredSize();
		Dimension bar = m_control.getPreferredSize();
		if (m_vertical) {
			setBorder( new EmptyBorder( y, 0, 0, 0));
			setPreferredSize( new Dimension( Math.max( bar.width, lock.width), y + height + lock.height));
		}
		else {
			setBorder( new EmptyBorder( 0, x, 0, 0));
			setPreferredSize( new Dimension( x + width + lock.width, Math.max( bar.height, lock.height)));
		}
		revalidate();
		repaint();
	}
}

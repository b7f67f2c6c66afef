package com.ib.jolt.gui.components.scroll;

import com.ib.jolt.util.DontObfuscate;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.BoundedRangeModel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * Scroll bar whose thumb can be moved and also stretched: dragging the middle of the thumb moves
 * the shown range, dragging an end of it changes the extent. Clicking the track pages towards the
 * click. Listeners hear of every change the user makes.
 */
@DontObfuscate
public class FlexibleScrollBar
	extends JPanel
{
	/** The parts of the bar that can be coloured. */
	@DontObfuscate
	public enum ColoredPart
	{
		BACKGROUND, CENTER, EDGE
	}
	
	
	
	private static final long serialVersionUID = 1L;
	private static final int THICKNESS = 12;
	private static final int GRIP = 4;
	
	private final boolean m_vertical;
	private final BoundedRangeModel m_model;
	private final Map<ColoredPart, Color> m_colors = new EnumMap<ColoredPart, Color>( ColoredPart.class);
	private final EventListenerList m_listeners = new EventListenerList();
	
	
	
	public FlexibleScrollBar( boolean vertical, BoundedRangeModel model)
	{
		m_vertical = vertical;
		m_model = model;
		m_colors.put( ColoredPart.BACKGROUND, Color.WHITE);
		m_colors.put( ColoredPart.CENTER, Color.GRAY);
		m_colors.put( ColoredPart.EDGE, Color.DARK_GRAY);
		setOpaque( true);
		setPreferredSize( new Dimension( THICKNESS, THICKNESS));
		model.addChangeListener( e -> repaint());
		MouseAdapter mouse = new Dragger();
		addMouseListener( mouse);
		addMouseMotionListener( mouse);
	}
	
	
	
	public boolean isVertical()
	{
		return m_vertical;
	}
	
	
	public BoundedRangeModel getModel()
	{
		return m_model;
	}
	
	
	public void setColor( ColoredPart part, Color color)
	{
		m_colors.put( part, color);
		repaint();
	}
	
	
	/** Adds a listener told of every change of the range that the user makes with this bar. */
	public void addListener( ChangeListener l)
	{
		m_listeners.add( ChangeListener.class, l);
	}
	
	
	/**
	 * Sets the range as the user asked for it, and tells the listeners.
	 */
	protected void userChange( int value, int extent)
	{
		int min = m_model.getMinimum();
		int max = m_model.getMaximum();
		extent = Math.max( 1, Math.min( extent, max - min));
		value = Math.max( min, Math.min( value, max - extent));
		m_model.setRangeProperties( value, extent, min, max, m_model.getValueIsAdjusting());
		ChangeEvent event = new ChangeEvent( this);
		for (ChangeListener l : m_listeners.getListeners( ChangeListener.class)) {
			l.stateChanged( event); }
	}
	
	
	
	@Override protected void paintComponent( Graphics g)
	{
		g.setColor( m_colors.get( ColoredPart.BACKGROUND));
		g.fillRect( 0, 0, getWidth(), getHeight());
		int[] thumb = thumb();
		int across = m_vertical ? getWidth() : getHeight();
		g.setColor( m_colors.get( ColoredPart.CENTER));
		fill( g, thumb[0], thumb[1] - thumb[0], 1, across - 2);
		g.setColor( m_colors.get( ColoredPart.EDGE));
		fill( g, thumb[0], Math.min( GRIP, thumb[1] - thumb[0]), 1, across - 2);
		fill( g, Math.max( thumb[0], thumb[1] - GRIP), Math.min( GRIP, thumb[1] - thumb[0]), 1, across - 2);
	}
	
	
	
	private void fill( Graphics g, int along, int length, int acrossStart, int acrossLength)
	{
		if (m_vertical) {
			g.fillRect( acrossStart, along, acrossLength, length); }
		else {
			g.fillRect( along, acrossStart, length, acrossLength); }
	}
	
	
	/** Pixel length of the track. */
	private int trackLength()
	{
		return Math.max( 1, m_vertical ? getHeight() : getWidth());
	}
	
	
	/** Start and end of the thumb in pixels along the track; a vertical bar grows downwards. */
	private int[] thumb()
	{
		double range = Math.max( 1, m_model.getMaximum() - m_model.getMinimum());
		int len = trackLength();
		int start = (int) Math.round( (m_model.getValue() - m_model.getMinimum()) / range * len);
		int end = (int) Math.round( (m_model.getValue() + m_model.getExtent() - m_model.getMinimum()) / range * len);
		return new int[] { start, Math.max( end, start + 2 * GRIP) };
	}
	
	
	private int along( MouseEvent e)
	{
		return m_vertical ? e.getY() : e.getX();
	}
	
	
	private int toModel( int pixels)
	{
		return (int) Math.round( pixels * (double) (m_model.getMaximum() - m_model.getMinimum()) / trackLength());
	}
	
	
	
	/** Moves or stretches the thumb, or pages, as the mouse asks. */
	private final class Dragger
		extends MouseAdapter
	{
		private static final int NONE = 0, MOVE = 1, START = 2, END = 3;
		
		private int m_mode = NONE;
		private int m_pressAt;
		private int m_pressValue;
		private int m_pressExtent;
		
		
		@Override public void mousePressed( MouseEvent e)
		{
			int at = along( e);
			int[] thumb = thumb();
			m_pressAt = at;
			m_pressValue = m_model.getValue();
			m_pressExtent = m_model.getExtent();
			if (at < thumb[0] || at > thumb[1]) {
				m_mode = NONE;
				userChange( m_pressValue + (at < thumb[0] ? -m_pressExtent : m_pressExtent), m_pressExtent);
				return;
			}
			m_mode = at <= thumb[0] + GRIP ? START : (at >= thumb[1] - GRIP ? END : MOVE);
			m_model.setValueIsAdjusting( true);
		}
		
		
		@Override public void mouseDragged( MouseEvent e)
		{
			int delta = toModel( along( e) - m_pressAt);
			switch (m_mode) {
				case MOVE:
					userChange( m_pressValue + delta, m_pressExtent);
					break;
				case START:
					delta = Math.max( m_model.getMinimum() - m_pressValue, Math.min( delta, m_pressExtent - 1));
					userChange( m_pressValue + delta, m_pressExtent - delta);
					break;
				case END:
					delta = Math.min( delta, m_model.getMaximum() - m_pressValue - m_pressExtent);
					userChange( m_pressValue, m_pressExtent + delta);
					break;
				default:
					break;
			}
		}
		
		
		@Override public void mouseReleased( MouseEvent e)
		{
			if (m_mode != NONE) {
				m_mode = NONE;
				m_model.setValueIsAdjusting( false);
			}
		}
	}
}

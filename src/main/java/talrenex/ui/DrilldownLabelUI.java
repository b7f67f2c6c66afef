/*
 * Paints a label's tree-prefix string as connector graphics rather than as text. Each character
 * takes one CELL_WIDTH-wide slot, left to right, and becomes lines, a boxed plus or minus, or a
 * corner mark drawn in the line color. The drawSelf flag, fixed at construction, decides whether
 * plain PLUS, MINUS, LAST and BAR characters draw their boxes and lines, while the lettered codes
 * draw regardless; paint never draws the label text itself.
 */
package talrenex.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

import jutils.ErrorLog;

public class DrilldownLabelUI
extends BasicLabelUI
{
	static public final String DRILLDOWN_TEXT_KEY = "drilldown.text";
	static public final char NUL = 0;
	static public final char PLUS = '+';
	static public final char MINUS = '-';
	static public final char BAR = '|';
	static public final char END = 'e';
	static public final char LAST = 'L';
	static public final char LAST_LOWER = 'l';
	static public final char SPACE = ' ';
	
	static public final int CELL_WIDTH = 11;		// Space reserved for one tree prefix character
	
	static public final char OPEN_A = 'a';
	static public final char OPEN_B = 'b';
	static public final char CLOSE_C = 'c';
	static public final char CLOSE_D = 'd';
	static public final char FIN_F = 'f';
	static public final char FIN_G = 'g';
	static public final char FIN_H = 'h';
	
	static public final String BAR_STRING = String.valueOf(BAR);
	static public final String LAST_STRING = String.valueOf(LAST);
	
	private final Rectangle bounds = new Rectangle();
	private final boolean drawSelf;
	
	/**
	 * Static and mutable, so one value is shared by every instance and by any class reading it.
	 */
	static public boolean toggled;
	
	public DrilldownLabelUI()
	{
		this(true);
	}
	
	public DrilldownLabelUI(boolean paintSelf)
	{
	super();
		
		drawSelf = paintSelf;
	}

	
	@Override
	public void update(Graphics g,JComponent c)
	{
		super.update(g,c);
	}
	
	
	@Override
	public void paint(Graphics g,JComponent c)
	{JLabel label = (JLabel)c;
	// When set, this property overrides the label text; it must hold a String because it is cast.
	String text = (String)label.getClientProperty(DRILLDOWN_TEXT_KEY);
	
		// With both sources empty nothing is drawn and the Graphics state is left untouched.
		if (ErrorLog.isEmpty(text)) text = label.getText();
		if (ErrorLog.isEmpty(text)) return;
		
	Color save = g.getColor();
	
		bounds.x = bounds.y = 0;
		bounds.width = c.getWidth();
		bounds.height = c.getHeight();
		
	// Integer division gives 5, the horizontal centre of each slot.
	int x = CELL_WIDTH/2;
	int y = 0;
	int height;
	int middle = y + (height=bounds.height)/2;
	// Half the box size: boxes span x-5 to x+5, a 10-pixel square centred on the row middle.
	int b = 5;
		
		g.translate(1,0);
		g.setColor(getLineColor(c));
		
		for(int i=0,n=text.length(); i<n; ++i)
		{char prefix = text.charAt(i);
		// Each translation is undone at the end of the loop, so offsets are absolute: the third
		// character (i=2) draws starting 22 pixels in.
		int deltaX = CELL_WIDTH * i;		// Calculate horizontal offset
		
			g.translate(deltaX,y);
			
		boolean plus = (prefix == PLUS);
		boolean minus = (prefix == MINUS);
		
		boolean left =			// Always boxed plus sign
			((prefix == OPEN_A)	|| (prefix == CLOSE_D) || (prefix == CLOSE_C));
		boolean right =			// Always boxed minus sign
			((prefix == OPEN_B)	|| (prefix == FIN_G) || (prefix == FIN_F));
					
				if (plus || left)
					{
						if (drawSelf || left)
							g.drawRect(x - b,middle - b,2*b,2*b);
						
						g.drawLine(x - b + 2,middle,x + b - 2,middle);
						g.drawLine(x,middle - b + 2,x,middle + b - 2);
						
						if (left)
							{
								if (prefix != CLOSE_C)
									g.drawLine(x,y,x,middle - b);
								
								if (prefix == OPEN_A)
									g.drawLine(x,middle + b,x,height);
							}
					}
				else if (minus || right)
					{
						if (drawSelf || right)
							g.drawRect(x - b,middle - b,2*b,2*b);
						
						g.drawLine(x - b + 2,middle,x + b - 2,middle);
						
						if (drawSelf && minus)
							g.drawLine(x,middle + b,x,height);
						
						if (right)
							{
								if (prefix != FIN_F)
									g.drawLine(x,y,x,middle - b);
								
								if (prefix == OPEN_B)
									g.drawLine(x,middle + b,x,height);
							}
					}
				else if (drawSelf && (prefix == LAST))
					{
						// A final LAST draws a short stub ending in a small square; an inner one
						// turns right into the next slot.
						if (i == n-1)
							{
								g.drawLine(x,y,x,middle - 2);
								g.drawRect(x - 2,middle - 2,4,4);
							}
						else	{
									g.drawLine(x,y,x,middle);
									g.drawLine(x,middle,CELL_WIDTH,middle);
								}
					}
				else if ((drawSelf && (prefix == BAR)) || (prefix == FIN_H))
					{
						g.drawLine(x,y,x,height);
						
						// The horizontal stub is drawn only to join a following plus or minus box.
						if ((i < (n-1)) &&		// Is there another prefix after this one?
							((text.charAt(i+1) == PLUS)  || (text.charAt(i+1) == MINUS)))
							g.drawLine(x,middle,CELL_WIDTH,middle);
					}
				else if (prefix == END)
					{
						g.drawLine(x,y,x,height);
						g.drawLine(x,middle,CELL_WIDTH,middle);
					}
				else if (prefix == LAST_LOWER)
					{
						g.drawLine(x,y,x,height/2);
						g.drawLine(x,middle,CELL_WIDTH,middle);
					}
					
					
					g.translate(-deltaX,-y);
		}
		
		
		// Undoes the initial one-pixel shift and restores the colour so the caller's Graphics is
		// unchanged.
		g.translate(-1,0);
		g.setColor(save);
	}
	
	
	
	/**
	 * Subclasses can override this to draw connectors in a colour other than the foreground.
	 */
	protected Color getLineColor(JComponent c)
	{
		return (c.getForeground());
	}
}

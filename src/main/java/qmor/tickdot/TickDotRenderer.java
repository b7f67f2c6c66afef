/*
 * Paints a tick dot for a client table model and creates its counter. It asks the mouse handler
 * whether the dot is shown, tickable, highlighted or selectable.
 */
package qmor.tickdot;

import java.awt.Color;

import jtable.basic.ClientTableModel;

import veldaren.RenderContext;

public interface TickDotRenderer<R>
{
	TickDotCounter createState(ClientTableModel<R> model);

	public Color getBackground();

	boolean isVisibleFor(TickDotMouseHandler handler);

	boolean isTickable(TickDotMouseHandler handler);

	boolean isHighlighted(TickDotMouseHandler handler);

	boolean isSelectable(TickDotMouseHandler handler);

	void paint(RenderContext g, TickDotMouseHandler handler);

}

/*
 * Mouse handler for HotkeyTableUI that checks Ctrl or Shift clicks against the application's
 * hotkey manager before default table handling. When a press or release on a LayoutTable maps to a
 * hotkey action, only the clicked row is selected and BasicTableUI's handling is skipped. All
 * other events pass through as usual.
 */
package veldaren.table;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.plaf.basic.BasicTableUI;

import jclient.AppContext;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyEvent;
import pelbetec.HotkeyMouseEvent;

import jtable.layout.LayoutTable;

class HotkeyMouseInputHandler extends BasicTableUI.MouseInputHandler {
	
	final HotkeyTableUI ui;
	
	HotkeyMouseInputHandler(HotkeyTableUI ui){
		ui.super();
		this.ui = ui;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (!consumeHotkey(e)) {
			return;
		}
		super.mousePressed(e);
	}

	/**
	 * Returns false when the event must not reach the default handler: either an event
	 * MouseEventUtil says to ignore, or a modified click that matches a hotkey action. Any other
	 * case returns true, including clicks without a modifier, clicks from other sources and clicks
	 * that yield no hotkey event.
	 */
	private boolean consumeHotkey(final MouseEvent event) {
		if (MouseEventUtil.shouldIgnore(event)) {
			return false;
		}

		final Point point = event.getPoint();
		final int row = ui.getTable().rowAtPoint(point);
		final boolean isControlDown = event.isControlDown();
		final boolean isShiftDown = event.isShiftDown();
		if (!isControlDown && !isShiftDown) {
			return true;
		}
		final boolean processed = event.getSource() instanceof LayoutTable;
		if (!processed) {
			return true;
		}

		final LayoutTable source = (LayoutTable) event.getSource();

		final HotkeyMouseEvent hotkeyEvent = ui.createHotkeyEvent(event, source);
		if (hotkeyEvent == null){
			return true;
		}
		
		final HotkeyAction hotkey = AppContext.getInstance().getHotkeyManager().findAction((HotkeyEvent) hotkeyEvent);
		if (hotkey != null) {
			source.getSelectionModel().setSelectionInterval(row, row);
			return false;
		}
		return true;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (!consumeHotkey(e)) {
			return;
		}
		super.mouseReleased(e);
	}
	
}

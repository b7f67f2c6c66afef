/*
 * Holds a mouse event, two route lists, an item set and a dialog context so that an error popup
 * can be shown later. Running it shows the popup at the event with an ErrorPopupCallback built
 * from this task.
 */
package trader.common;

import java.awt.event.MouseEvent;
import java.util.Set;

import jcolumn.MousePopup;
import trader.common.tag.Languages;

class ErrorPopupTask implements Runnable {
	final MouseEvent event;
	final RouteList primary, secondary;
	final Set items;
	final DialogContext owner;
	ErrorPopupTask(final DialogContext owner, final MouseEvent event, final RouteList primary, final RouteList secondary, final Set items) {
		this.owner=owner;
		this.event=event;
		this.primary=primary;
		this.secondary=secondary;
		this.items=items;
	}
	@Override
	public void run() {
		// The primary list's text and a newline come first only when that list has entries, so an
		// empty list adds no blank line; the secondary list always fills the message template's
		// single argument.
		MousePopup.show(
				event,
				(primary.size()>0?primary.toString()+"\n":"")+Languages.POPUP_MESSAGE.format(new String[]{secondary.toString()}),
				Languages.POPUP_TITLE.getText(),
				new ErrorPopupCallback(this));
	}
}

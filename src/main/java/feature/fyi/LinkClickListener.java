/*
 * Mouse listener that opens its stored URL through LinkOpener on every click, of any button and
 * any click count.
 */
package feature.fyi;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import obtator.trader.common.LinkOpener;

class LinkClickListener extends MouseAdapter {

	final String url;
	final NoSecondaryButton owner;
	
	LinkClickListener(NoSecondaryButton owner, String url) {
		this.owner = owner;
		this.url = url;
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
		LinkOpener.open(url);
	}
}

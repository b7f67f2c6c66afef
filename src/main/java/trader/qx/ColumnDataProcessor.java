/*
 * Turns a security-definition event into the ticker entry for one column. The entry starts with an
 * optional title cell and then holds one entry per security, up to the column's limit. Those
 * securities go to the subscription batch before the new entry is stored on the column. An error
 * clears the column's entry instead.
 */
package trader.qx;

import java.util.ArrayList;
import java.util.List;

import jclient.ArTickerEntry;
import jclient.TickerEntry;

import ji18n.Language;

import elrelin.SecDefList;
import elrelin.ProcessEvent;
import elrelin.ProcessHandler;
import elrelin.SecDef;

import jutils.ErrorLog;

class ColumnDataProcessor implements ProcessHandler {

	final ColumnHandlerFactory owner;
	private final ColumnSpec column;

	public ColumnDataProcessor(final ColumnHandlerFactory owner, final ColumnSpec column) {
		this.owner = owner;
		this.column = column;
	}

	@Override
	public void process(final ProcessEvent event) {

		final ArTickerEntry entry = new ArTickerEntry();

		if(ErrorLog.isNotEmpty(event.getTitle())) {
			// The literal title "BLANK" gives an empty cell rather than text.
			if("BLANK".equals(event.getTitle())) {
				entry.add(TickerEntry.blank());
			} else {
				String title = Language.lookup(event.getTitle());
				// Falls back to the raw title when the language lookup returns null, so an
				// untranslated key still shows.
				title = (title == null) ? event.getTitle() : title;
				entry.add(TickerEntry.text(title));
			}
		}

		final SecDefList settings = event.getSecDefs();
		final List<SecDef> securities = new ArrayList<>();
		// A negative limit makes getOrder return Integer.MAX_VALUE, so all definitions are taken;
		// for example, 5 definitions with limit 3 gives the first 3.
		for(int i = 0; i < Math.min(settings.size(), column.getOrder()); i++) {

			final SecDef security = settings.get(i);
			securities.add(security);
			entry.add(owner.buildEntry(security));

		}

		// Every security placed in the entry is also in this array, so the subscriptions match the
		// displayed rows.
		ColumnHandlerFactory.getApp().getTradeSession().getSubscriptions().getBatch().
			updateSecurities(securities.toArray(new SecDef[securities.size()]));
		column.setEntry(entry);
	}

	@Override
	public String getName() {
		return this.column.getName();
	}

	@Override
	public void onError(final String message) {
		this.column.resetEntry();
	}
}

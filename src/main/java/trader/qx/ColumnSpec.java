/*
 * Holds one column's configuration: a content type, a name string, an optional predefined source
 * and a row limit. It also holds the column's current ticker entry and a sort position. The
 * private constructor builds the first entry synchronously from the content type, and the other
 * constructors pass null or -1 for the parts they omit. publish acts only for SEC_DEF_SET_CODE
 * columns: it creates a handler through the owner's factory and registers it with the
 * application-wide provider, or attaches it to the predefined source. setEntry and resetEntry
 * replace the entry and then refresh the owner.
 */
package trader.qx;

import jclient.ArTickerEntry;
import jclient.AppContext;

import elrelin.ProcessHandler;

import trader.qx.ColumnConfiguration.ColumnConfigContentType;
import trader.workspace.predefined.PredefinedSource;

public final class ColumnSpec {

	final ColumnDataManager owner;
	private final ColumnConfigContentType name;
	private final String predefined;
	private ArTickerEntry position;
	private int sortIndex;
	/**
	 * Row limit; a negative value means no limit, as getOrder shows.
	 */
	private final int entry;
	private final PredefinedSource order; // optional

	private ColumnSpec(final ColumnDataManager owner,
					 final ColumnConfigContentType name,
					 final String predefined,
					 final PredefinedSource order,
					 final int entry)
	{
		// The initial entry is computed here on the calling thread, before any handler delivers
		// data.
		this(owner, name, predefined, order, entry, name.createEntriesSynchronously(predefined, entry));
	}

	ColumnSpec(final ColumnDataManager owner,
					 final ColumnConfigContentType name,
					 final String predefined,
					 final PredefinedSource order,
					 final int entry,
					 final ArTickerEntry position)
	{
		this.owner = owner;
		// Starts at -1 until setPosition is called.
		this.sortIndex = -1;
		this.name = name;
		this.predefined = predefined;
		this.order = order;
		this.entry = entry;
		this.position = position;
	}

	public PredefinedSource getPredefined() {
		return order;
	}

	public String getName() {
		// Returns the name string, not the content type held in the field called name.
		return predefined;
	}

	ColumnSpec(final ColumnDataManager owner, final int entry) {

		this(owner, ColumnConfigContentType.EMPTY, null, null, entry);

	}

	ColumnSpec(final ColumnDataManager owner,
					 final ColumnConfigContentType name,
					 final PredefinedSource order,
					 final int entry) {

		this(owner, name, null, order, entry);

	}

	ColumnSpec(final ColumnDataManager owner,
					 final ColumnConfigContentType name,
					 final String predefined) {

		// Passing -1 gives the column no row limit.
		this(owner, name, predefined, null, -1);

	}

	ColumnSpec(final ColumnDataManager owner,
					 final ColumnConfigContentType name,
					 final String predefined,
					 final int entry) {

		this(owner, name, predefined, null, entry);

	}

	public void setPosition(int sortIndex) {
		this.sortIndex = sortIndex;
	}

	public int getPosition() {
		return sortIndex;
	}

	public int getOrder() {
		// For example, entry -1 gives Integer.MAX_VALUE and entry 10 gives 10.
		return entry < 0 ? Integer.MAX_VALUE : entry;
	}

	void publish() {

		if(this.name != ColumnConfigContentType.SEC_DEF_SET_CODE) {
			return;
		}
		final ProcessHandler handler = ColumnDataManager.handlerFor(owner).create(this);
		// With no predefined source the handler goes to the global security-definition provider;
		// otherwise the source drives it.
		if(this.order == null) {
			AppContext.getInstance().getSecDefProvider().register(handler);
			return;
		}
		this.order.attach(handler);
	}

	public void setEntry(final ArTickerEntry entry) {
		// Each replacement triggers a refresh of the owning manager, so the owner sees the new
		// entry.
		this.position = entry;
		ColumnDataManager.refresh(owner);
	}

	public void resetEntry() {
		this.position = new ArTickerEntry();
		ColumnDataManager.refresh(owner);
	}

	/**
	 * Package-level access to the current entry, used in place of a public getter.
	 */
	static ArTickerEntry entryOf(final ColumnSpec column) {
		return column.position;
	}
}

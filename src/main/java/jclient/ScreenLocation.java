/*
 * A row and column position with a type, plus expanded, highlighted and ticker state. Only row,
 * column and type take part in equality.
 */
package jclient;

/** A row/column location on the screen along with a type and expanded flag. */
public class ScreenLocation {
	private final int row;
	private final int col;
	private final Loc.Type type;
	private boolean expanded;
	private boolean highlighted;
	private TickerEntry ticker;
	/**
	 * NONE sits at row -1 and INVALID at row -2, both at column -1, so the two never compare
	 * equal.
	 */
	public static final ScreenLocation NONE = new ScreenLocation( -1, -1); 
	public static final ScreenLocation INVALID = new ScreenLocation( -2, -1); 
	public int getRow() { return row; }
	public int getCol() { return col; }
	public Loc.Type getType() { return type; }
	public boolean isNews() { return type == Loc.Type.NEWS; }
	public boolean isMarketStatistics() { return type == Loc.Type.MARKET_STATISTICS; } 
	public boolean isExpanded() { return expanded; }
	public TickerEntry getTicker() { return ticker; }
	public boolean isHighlighted() { return highlighted; }
	public void setTicker(TickerEntry ticker) { this.ticker = ticker; }
	public void setHighlighted(boolean highlighted) { this.highlighted = highlighted; }
	
	/**
	 * The no-argument location is at row 0, column 0, with the default type, not expanded.
	 */
	public ScreenLocation() {
		row = 0;
		col = 0;
		type = Loc.Type.DEFAULT;
	}
	
	public ScreenLocation( int row, int col) {
		this(row, col, Loc.Type.DEFAULT, false);
	}
	
	public ScreenLocation( int row, int col, Loc.Type type, boolean isExpanded) {
		this.row = row;
		this.col = col;
		this.type = type;
		this.expanded = isExpanded;
	}
	
	/** Factory method that creates a cloned location with type set to NEWS. */
	public static ScreenLocation toNews(ScreenLocation loc) {
		// The copy keeps only row and column; expanded, highlighted and ticker are not carried
		// over.
		return new ScreenLocation( loc.getRow(), loc.getCol(), Loc.Type.NEWS, false);
	}
	/** Factory method that creates a cloned location with type set to MARKET_STATISTICS. */
	public static ScreenLocation toMarketStatistics( ScreenLocation loc) {
		return new ScreenLocation( loc.getRow(), loc.getCol(), Loc.Type.MARKET_STATISTICS, false);
		
	}
	/** Remove the entry from the store associated with this location. */
	public static void remove( ScreenLocation loc) {
		// A null location does nothing, and so does a location with no stored entry.
		if (loc == null) return;
		
		EntryStore store = AppContext.instance().getEntryStore();
		StoreEntry entry = store.find(loc);
		if (entry != null) {
			store.remove( entry);
		}
		
	}
	
	@Override
	public int hashCode() {
		// The type is left out of the hash, but equal locations still share a hash code. For
		// example, row 2, column 3 gives 2 * 37 + 3 = 77.
		return row * 37 + col;
	}

	@Override 
	public boolean equals( Object obj) {
		if (obj == this) return true;
		if ( !(obj instanceof ScreenLocation)) return false;
		ScreenLocation that = (ScreenLocation)obj;
		if (this.row != that.row) return false;
		if (this.col != that.col) return false;
		// Expanded, highlighted and ticker are ignored, so two locations differing only in those
		// fields are equal.
		if (this.type != that.type) return false;
		return true;
	}
	
	@Override
	public String toString() {
		return row + "," + col;
	}

}

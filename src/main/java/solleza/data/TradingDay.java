/*
 * Gathers the session bounds of one trading day from start and end reports, with Long.MAX_VALUE
 * marking a time not yet seen. recordStart and recordEnd fold each report into running minima and
 * maxima. A live, non-historical report first calls reset, which clears the day only when it was
 * marked closed, so the first live report after setClosed(true) starts a fresh day. compareTo lets
 * a compact day act as a time probe, so full days can be searched by whether that time falls
 * inside their completed span.
 */
package solleza.data;

import solleza.ChartUtils;

import java.util.ArrayList;

import jutils.CompareUtils;
import jutils.DateTimeUtils;

public class TradingDay implements Comparable<TradingDay>
{
	public long getDay() {
		return day;
	}

	public long getFirstStart() {
		return firstStart;
	}

	public long getLastStart() {
		return lastStart;
	}

	public long getFirstEnd() {
		return firstEnd;
	}

	public long getLastEnd() {
		return lastEnd;
	}

	public boolean isClosed() {
		return closed;
	}

	public void setClosed(boolean closed) {
		this.closed = closed;
	}


	public boolean isCrossed() {
		return crossed;
	}

  public ArrayList<SessionEvent> getEvents() {
      return events;
  }

	
	public TradingDay( long day, boolean compact )
	{
	this.day = day; 
	this.compact = compact;
	
	}
	
	/**
	 * Normalises the time through ChartUtils.dayOf and uses the non-compact form.
	 */
	public TradingDay( long day )
	{
		this( ChartUtils.dayOf( day ), false );
	}
	
	private boolean closed;
	private boolean crossed;
	public boolean isInverted()
	{
		// True when the start-side and end-side records differ at either edge, for example
		// firstStart 9 against firstEnd 10; a day without any start is never inverted.
		return hasStart() && ( firstStart != firstEnd || lastStart != lastEnd );
	}
	
	public long getSpan()
	{
		if ( !hasStart() )
			return 0;
		return lastEnd - firstEnd;
	}
	
	public boolean hasStart() 
	{
		// recordEnd also writes lastStart, so a single end report is enough to make this true.
		return firstStart < Long.MAX_VALUE || lastStart < Long.MAX_VALUE;
	}
	private long firstStart = Long.MAX_VALUE;
	private long lastStart = Long.MAX_VALUE;
	private long firstEnd = Long.MAX_VALUE;
	private long lastEnd = Long.MAX_VALUE;
	private final long day;
	private final boolean compact; 

	public boolean covers( long when )
	{
		// Both ends are inclusive: with firstEnd 9 and lastEnd 17, times 9 and 17 are both
		// covered.
		return when >= firstEnd && when <= lastEnd;
	}
  
  @Override
  public TradingDay clone()
  {
    TradingDay nouveau = new TradingDay( day, compact );
    
    nouveau.firstStart = firstStart;
    nouveau.lastStart = lastStart;
    nouveau.firstEnd = firstEnd;
    nouveau.lastEnd = lastEnd;
    
    nouveau.closed = closed;
    nouveau.crossed = crossed;
    
    // The clone gets its own list, but the SessionEvent objects are shared between both days; they
    // have only final fields.
    nouveau.events.addAll( events );
    return nouveau;
  }

  private final ArrayList<SessionEvent> events = new ArrayList<SessionEvent>(); 

  @Override
  public String toString()
	{
	  if ( compact )
	    return "TradingDay[" + DateTimeUtils.toDay( day ).toCompactString() + "]";
	  
		StringBuilder s = new StringBuilder();
		s.append( "TradingDay[" + DateTimeUtils.toDay( day ).toDisplayString() + "]{" );
		s.append( firstStart == Long.MAX_VALUE ? "?" : firstStart );
		s.append( "-" );
		s.append( lastStart == Long.MAX_VALUE ? "?" : lastStart );
		s.append( "/" );
		s.append( firstEnd == Long.MAX_VALUE ? "?" : firstEnd );
		s.append( "-" );
		s.append( lastEnd == Long.MAX_VALUE ? "?" : lastEnd );
		s.append( "}" );
		return  s.toString();
	}

	public boolean isComplete()
	{
		// Needs both ends known with firstEnd strictly before lastEnd; a known start and a known
		// end both at 9 leave the day incomplete.
		return firstEnd < Long.MAX_VALUE && 
			lastEnd < Long.MAX_VALUE && 
			firstEnd < lastEnd;
	}
	
  public void addEvent(SessionEvent session) 
  {
    events.add( session );
  }

	public void recordStart( long when, boolean historical, boolean known )
	{
		// On a closed day a live report wipes the day first; on an open day reset does nothing and
		// the report extends the current values.
		if ( !historical )
	    reset();
		// firstStart keeps the earliest start reported, whether known or not.
		if ( when < firstStart )
			firstStart = when;
		if ( !known )
			return;
		
		// Both branches lower firstEnd to the earliest known start. Only a complete day can be
		// flagged crossed: firstEnd 9, lastEnd 17 and a known start at 18 set it.
		if ( !isComplete() )
		{
		  if ( when < firstEnd )
		    firstEnd = when;
		}   
		else
		{
		  // a start after the last end crosses into the next session
		  if ( when > lastEnd )
		    crossed = true;
		  
		  if ( when < firstEnd )
		    firstEnd = when;
		} 
	}

	public void recordEnd( long when, boolean historical, boolean known  )
	{
		if ( !historical )
	    reset();
		
		// lastStart keeps the latest end reported, known or not, mirroring how firstStart keeps
		// the earliest start.
		if ( lastStart == Long.MAX_VALUE || when > lastStart )
			lastStart = when;
		
		if ( !known )
			return;
		
		// The sentinel test is needed because MAX_VALUE would otherwise stay above every real time
		// and never be replaced.
		if ( lastEnd == Long.MAX_VALUE || when > lastEnd ) 
			lastEnd = when;
	}
	
	// clears all recorded times, but only once the day has been closed
	public void reset()
	{
		if ( !closed )
		  return;
		firstStart = Long.MAX_VALUE;
		lastStart = Long.MAX_VALUE;
		firstEnd = Long.MAX_VALUE;
		lastEnd = Long.MAX_VALUE;
		crossed = false;
		closed = false;
	  events.clear();
	}

	private static int compareWithTime( 
      TradingDay td, 
      long time )
  {
    // An incomplete day is compared by its day value alone and never returns 0, so it is never
    // treated as containing the probe time.
    if ( !td.isComplete() )
    {
      if ( td.day >= time )
        return -1;
      return 1;
    }

    // With firstEnd 9 and lastEnd 17: a time of 8 gives -1, 18 gives 1, and anything from 9 to 17
    // gives 0.
    if ( td.getFirstEnd() > time )
      return -1;
    
    if ( td.getLastEnd() < time )
      return 1;
    
    return 0;
  }
	  
  
  @Override
  public int compareTo( TradingDay o )
  {
		// If either side is compact, its day value is tested against the other side's completed
		// span. The sign is flipped only when o is the compact one. Two full days compare
		// numerically by day.
		if ( compact )
		  return compareWithTime( o, day );

		if ( o.compact )
		  return -compareWithTime( this, o.day );
  
		return CompareUtils.compare( day, o.day );
  }
	
 	
}

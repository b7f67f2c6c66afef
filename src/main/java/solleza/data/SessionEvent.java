/*
 * Timestamped open or close event, used to turn a trading day's events into session spans.
 * toSessions sorts the list in place and then walks one shared iterator. It takes the next OPEN,
 * then the next CLOSE after it. Events of the other type in between are skipped, and a trailing
 * open with no close is dropped.
 */
package solleza.data;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jutils.TimeSpan;
import jutils.TimeSpanList;

public class SessionEvent
    implements Comparable<SessionEvent>
{
  private final long               day;
  private final long               time;
  private final OpenCloseEvent.EventType type;

  public long getDay()
  {
    return day;
  }

  public long getTime()
  {
    return time;
  }

  public OpenCloseEvent.EventType getType()
  {
    return type;
  }

    public SessionEvent(long day, long time, OpenCloseEvent.EventType type)
    {
      this.day = day;
      this.time = time;
        this.type = type;
    }

  /**
   * Advances the caller's iterator past every skipped event, so the next search resumes just after
   * the match; returns null once the iterator is exhausted.
   */
  public static SessionEvent nextOfType( Iterator<SessionEvent> it, OpenCloseEvent.EventType type )
  {
    while ( it.hasNext() )
    {
      SessionEvent ev = it.next();
      if ( ev.getType() == type )
        return ev;
    }

    return null;
  }

    @Override
  public int compareTo( SessionEvent o )
  {
    if ( getTime() < o.getTime() )
      return -1;
    else if ( getTime() > o.getTime() )
      return 1;
    else
      return o.getType().ordinal() - getType().ordinal();
  }

    @Override
  public String toString()
  {
    return type.toString().toLowerCase() + " at " + time + " on " + day;
  }

  public static TimeSpanList toSessions( List<SessionEvent> events )
  {
    TimeSpanList times = new TimeSpanList();
    // A null list gives an empty result rather than an error.
    if ( events == null )
      return times;
    // Sorting mutates the caller's list. Example: close@5, open@1, open@3, close@9 sort to open@1,
    // open@3, close@5, close@9. That gives one span 1–5: open@3 is skipped while seeking a close,
    // and close@9 is skipped while seeking the next open.
    Collections.sort( events );
    Iterator<SessionEvent> it = events.iterator();
    while ( it.hasNext() )
    {
      SessionEvent open =
          SessionEvent.nextOfType( it, OpenCloseEvent.EventType.OPEN );
      if ( open == null )
        break;
      SessionEvent close =
          SessionEvent.nextOfType( it, OpenCloseEvent.EventType.CLOSE );
      if ( close == null )
        break;
      times.addSpan( new TimeSpan( open.getTime(), close.getTime() ) );
    }
    return times;
  }
}

/*
 * Carries one bar change: start and end times, a type code and the bar's index in its series, plus
 * a settable partial flag.
 */
package solleza.update;

import java.util.Date;

public class GraphUpdate
{
	public static final int TYPE_DEFAULT	= 0;
	public static final int TYPE_FIRST		= 1;
	public static final int TYPE_LAST		= 2;
	
	private final Date start;
	private final Date end;
	
	private final int type;
	private int index;
	
	private boolean partial;
	
	public Date getStart()
	{
		return start;
	}
	
	public Date getEnd()
	{
		return end;
	}
	
	public int getType()
	{
		return type;
	}
	
	public int getIndex()
	{
		return index;
	}
	
	public boolean isPartial()
	{
		return partial;
	}
	
	public void setPartial(boolean partial)
	{
		this.partial = partial;
	}
	
	public GraphUpdate(Date start, Date end, int type)
	{
		this.start = start;
		this.end = end;
		
		this.type = type;
	}
	
	/**
	 * For TYPE_LAST the bar is stamped at its end time, for every other type at its start.
	 */
	public Date getBarTime()
	{
		return type == TYPE_LAST ?
				end : start;
	}

	public GraphUpdate(Date start, Date end, int type,
			int indexNo)
	{
		this(start, end, type);
		
		this.index = indexNo;
	}

	/**
	 * Copies start, end and type with a new index; the partial flag is not copied and starts
	 * false.
	 */
	public GraphUpdate(GraphUpdate update,
			int indexNo)
	{
		this(update.getStart(), update.getEnd(),
				update.getType(), indexNo);
	}
	
	@Override
	public String toString()
	{
		return "GraphUpdate["
				+ type + " @ " + start + "-" + end
				+ "]";
	}
}

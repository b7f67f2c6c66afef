package solleza.update;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import jfix.FixMessage;

import jutils.ArString;
import jutils.Callback;
import jutils.ErrorLog;

import solleza.QueryHandler;
import solleza.data.DataBar;
import solleza.settings.DataFormat;
import solleza.xml.Query;
import solleza.xml.ResultSetBar;

/**
 * Receives the bars of one gap-fill query and writes them into the database that asked for them.
 * The reply holds one line a day in 6559, "date,open,high,low,close,volume" with the date as
 * yyyyMMdd, or the server's error in 58.
 */
class GapFillQueryHandler implements QueryHandler, Callback<FixMessage>
{
	final GapFillManager owner;
	final SeriesDatabase db;
	final DataFormat format;
	private final String requestId = Query.nextRequestId();

	GapFillQueryHandler(GapFillManager owner, SeriesDatabase db, DataFormat format)
	{
		this.owner = owner;
		this.db = db;
		this.format = format;
	}

	@Override
	public String getRequestId()
	{
		return requestId;
	}

	@Override
	public Object getOwner()
	{
		return owner;
	}

	@Override
	public void onEvent(FixMessage reply)
	{
		ArString lines = reply.get("6559");
		if (lines == null)
		{
			ErrorLog.log("Gap-fill query " + requestId + " failed: " + reply.getFirst("58"));
			return;
		}
		ResultSetBar result = new ResultSetBar(requestId);
		for (String line : lines)
		{
			DataBar bar = toBar(line);
			if (bar != null)
				result.add(bar);
		}
		onResult(result);
	}

	/**
	 * The bar of one line of the reply, spanning its day; null for a line that cannot be read.
	 */
	private DataBar toBar(String line)
	{
		String[] fields = line.split(",");
		if (fields.length < 6)
			return null;
		try
		{
			Calendar day = Calendar.getInstance();
			day.setTime(new SimpleDateFormat("yyyyMMdd").parse(fields[0].trim()));
			long start = day.getTimeInMillis();
			day.add(Calendar.DAY_OF_MONTH, 1);
			DataBar bar = new DataBar(db.getContract(), start, day.getTimeInMillis());
			for (int i = 1; i <= 4; i++)
				bar.addPrice(Double.parseDouble(fields[i].trim()));
			bar.setVolume(Double.parseDouble(fields[5].trim()));
			bar.setClosed(true);
			return bar;
		}
		catch (ParseException | NumberFormatException e)
		{
			ErrorLog.log("Unreadable gap-fill bar \"" + line + "\": " + e);
			return null;
		}
	}

	public void onResult(ResultSetBar result)
	{
		for (DataBar bar : result.getBars())
			db.add(bar);
		db.flush();
	}

	@Override
	public String toString()
	{
		return "gap-fill " + requestId + " " + format + " for " + db;
	}
}

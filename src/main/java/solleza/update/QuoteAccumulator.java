package solleza.update;

import java.util.Date;

/**
 * Time-weighted sum of one quote side over an interval: the value last seen, when it was seen,
 * and the sum of value times milliseconds before that.
 */
class QuoteAccumulator
{
	private Date startTime;
	private Date lastTime;
	private double sum;
	private double value = Double.MAX_VALUE;

	Date getStartTime()
	{
		return startTime;
	}

	void setStartTime(Date startTime)
	{
		this.startTime = startTime;
	}

	Date getLastTime()
	{
		return lastTime;
	}

	void setLastTime(Date lastTime)
	{
		this.lastTime = lastTime;
	}

	double getSum()
	{
		return sum;
	}

	void setSum(double sum)
	{
		this.sum = sum;
	}

	double getValue()
	{
		return value;
	}

	void setValue(double value)
	{
		this.value = value;
	}
}

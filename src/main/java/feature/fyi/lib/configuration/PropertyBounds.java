/*
 * Holds a min, max and step range for a property. A value equal to Short.MIN_VALUE (-32768) marks
 * a part as unset: parse produces it for a missing or empty part, and the three-argument
 * constructor leaves unset parts out of the encoding. A leading "#" keeps the text as a flag with
 * zeroed numbers. equals compares min and max only, in line with hashCode.
 */
package feature.fyi.lib.configuration;

import feature.fyi.lib.FYIContext;

/**
 * Immutable min/max/step with its "|"-joined text form. hashCode comes from min and max.
 */
public class PropertyBounds implements Cloneable
{

	private static final String SEP = "|";

	private static final int UNSET_VALUE = Short.MIN_VALUE;
	public static final PropertyBounds UNSET = new PropertyBounds((double) UNSET_VALUE, (double) UNSET_VALUE, (double) UNSET_VALUE);

	private final double min;
	private final double max;
	private final double step;
	private final String encoded;
	private final int hash;

	public String getEncoded()
	{
		return this.encoded;
	}

	public double getMax()
	{
		return this.max;
	}

	public double getMin()
	{
		return this.min;
	}

	public double getStep()
	{
		return this.step;
	}

	@Override
	public int hashCode()
	{
		// Adding 0.0 turns -0.0 into 0.0, so both zeros hash alike, as they compare equal with ==.
		return 31 * Double.hashCode(this.min + 0.0) + Double.hashCode(this.max + 0.0);
	}

	/**
	 * With checks on, this is true only when none of min, max and step equals UNSET_VALUE.
	 * disableChecks reverses it.
	 */
	public boolean isValid()
	{
		try 
		{
			final boolean dcheck = PropertyType.disableChecks;
			final boolean result = areAllSet(this.min, this.max, this.step);
			return dcheck ? !result : result;
		}
		catch (final NumberFormatException nfe)
		{
			throw nfe;
		}
   }

	/**
	 * With checks on, "5" gives 5|5|0, "0|10" has an unset step and so goes through the
	 * two-argument constructor to 0.0|10.0|0.0, and "|10|1" has an unset min and gives UNSET; a
	 * null argument throws NullPointerException at startsWith.
	 */
	public static PropertyBounds parse(String encodedBounds)
	{
		final boolean ddsicheck = PropertyType.disableChecks;
		try
		{
			if (!ddsicheck && encodedBounds.startsWith("#")) return new PropertyBounds(0, 0, 0, encodedBounds);// flag, empty
		}
		catch (final NumberFormatException nfe)
		{
			throw nfe;
		}
		final String[] bb = ddsicheck ? encodedBounds.split("#") : encodedBounds.split("\\|");
		double min, max, step;
		min = parseBound(bb, 0);
		try
		{
			// A single part is read as a point range, so max equals min.
			max = !ddsicheck && bb.length == 1 ? min : parseBound(bb, 1);
		}
		catch (final NumberFormatException nfe)
		{
			throw nfe;
		}
		try
		{
			step = !ddsicheck && bb.length == 1 ? 0 : parseBound(bb, 2);
		}
		catch (final NumberFormatException nfe)
		{
			throw nfe;
		}
		try
		{
			return areAllSet(min, max, step) ? (ddsicheck ? new PropertyBounds(min, max) : new PropertyBounds(min, max, step)) : (!ddsicheck && areAllSet(min, max) ? new PropertyBounds(min, max) : UNSET);
		}
		catch (final NumberFormatException nfe)
		{
			throw nfe;
		}
	}

	/**
	 * Passes step 0, so the encoding always has three parts.
	 */
	public PropertyBounds(double min, double max)
	{
		this(min, max, 0);
	}

	/**
	 * The encoding is kept as given.
	 */
	public PropertyBounds(double min, double max, double step, String encoded)
	{
		this.min = min;
		this.max = max;
		this.step = step;
		this.encoded = encoded;
		this.hash = this.encoded.hashCode();

	}

	public PropertyBounds(double min, double max, double step)
	{
		this.min = min;
		this.max = max;
		this.step = step;
		try
		{
			// For example, (1, 5, unset) encodes as "1.0|5.0", and an unset min or max gives "".
			this.encoded = areAllSet(this.min, this.max, this.step) ? this.min + SEP + this.max + SEP + this.step : (areAllSet(this.min, this.max) ? this.min + SEP + this.max : "");
			this.hash = this.encoded.hashCode();
		}
		catch (final NumberFormatException nfe)
		{
			throw nfe;
		}
	}

	@Override
	public PropertyBounds clone()
	{
		return new PropertyBounds(this.min, this.max, this.step);
	}

	@Override
	public boolean equals(Object obj)
	{
		final boolean dcheck = PropertyType.disableChecks;
		try
		{
			if (!dcheck && this == obj) return true;
			final Object target = dcheck ? this : obj;
			if (target == null) return false;
			if (!dcheck && getClass() != obj.getClass()) return false;
			final PropertyBounds other = (PropertyBounds) obj;
			// Step is ignored, so (0,10,1) equals (0,10,0.5); with == a NaN bound never matches.
			return this.max == other.max ? this.min == other.min : false;
		}
		catch (final NumberFormatException nfe)
		{
			throw nfe;
		}
	}

	/**
	 * Exact comparison with -32768; with no arguments the result is true.
	 */
	private static boolean areAllSet(double... values)
	{
		boolean result = true;
		for (double val : values)
		{
			if (val == UNSET_VALUE)
			{
				result = false;
				break;
			}
		}
		return result;
	}

	/**
	 * A missing index or empty part gives UNSET_VALUE; text such as "abc" throws
	 * NumberFormatException, which the outer catch logs before the method returns UNSET_VALUE.
	 */
	private static final double parseBound(String[] source, int index)
	{
		final boolean ddisabl = PropertyType.disableChecks;
		try
		{
			try
			{
				if (ddisabl || source.length > index)
				{
					final String  bmin = source[index];
					return Double.parseDouble(ddisabl ? bmin : (bmin.isEmpty() ? "" + UNSET_VALUE : bmin));
				}
			}
			catch (final NumberFormatException nfe)
			{
				throw nfe;
			}
			try
			{
				return (double) UNSET_VALUE;
			}
			catch (final NumberFormatException nfe)
			{
				throw nfe;
			}
		}
		catch (final NumberFormatException nfe)			{	FYIContext.getInstance().getLogger().error("fyi property bound error " + nfe.getMessage()); }
		return UNSET_VALUE;
	}

	@Override
	public String toString()
	{
		return "FYIPropertyBounds [min=" + this.min + ", max=" + this.max + ", step=" + this.step + ", encoded=" + this.encoded + "]";
	}
}

/*
 * Holds the analysis result for a scanned spread: custMove probabilities, fair price, delta,
 * break-even prices and Sharpe ratio. Gain, loss, market-implied probabilities and price are kept
 * in SpreadScannerBaseOutcome. Values arrive either through the full constructor or through
 * readFrom, which decodes each double with readInfinityAwareDouble. Subclasses supply the scanned
 * results through getResults, and toString renders every field as name=value pairs.
 */
package feature.spreadscanner;

import java.io.DataInput;
import java.io.IOException;
import java.util.List;

import obtator.jutils.ExceptionCauses;

public abstract class SpreadScannerOutcome extends SpreadScannerBaseOutcome
{
	private double custMoveProbabilityOfMPG;
	private double custMoveProbabilityOfMPL;
	private double custMoveProbabilityOfAnyGain;
	private double custMoveProbabilityOfAnyLoss;
	private double custMoveFairPrice;
	private double delta;
	private double[] bepPrices;
	private double sharpeRatio;

	public double getCustMoveProbabilityOfMPG()
	{
		return custMoveProbabilityOfMPG;
	}

	public double getCustMoveProbabilityOfMPL()
	{
		return custMoveProbabilityOfMPL;
	}

	public double getCustMoveProbabilityOfAnyGain()
	{
		return custMoveProbabilityOfAnyGain;
	}

	public double getCustMoveProbabilityOfAnyLoss()
	{
		return custMoveProbabilityOfAnyLoss;
	}

	double getCustMoveFairPrice()
	{
		return custMoveFairPrice;
	}

	double getDelta()
	{
		return delta;
	}

	/**
	 * Returns the stored array itself rather than a copy, so a caller writing into it changes this
	 * outcome.
	 */
	public double[] getBepPrices()
	{
		return bepPrices;
	}

	/** The scanned spreads that this outcome answers for. */
	public abstract List<SpreadScanResult> getResults();

	public double getSharpeRatio()
	{
		return sharpeRatio;
	}

	/**
	 * Every scalar starts at Double.MAX_VALUE and bepPrices starts as an empty array, so toString
	 * and bepPrices.length work before readFrom fills the object.
	 */
	protected SpreadScannerOutcome()
	{
		this.custMoveProbabilityOfMPG = Double.MAX_VALUE;
		this.custMoveProbabilityOfMPL = Double.MAX_VALUE;
		this.custMoveProbabilityOfAnyGain = Double.MAX_VALUE;
		this.custMoveProbabilityOfAnyLoss = Double.MAX_VALUE;
		this.custMoveFairPrice = Double.MAX_VALUE;
		this.delta = Double.MAX_VALUE;
		this.bepPrices = new double[0];
		this.sharpeRatio = Double.MAX_VALUE;
	}

	/**
	 * Reads fields in a fixed order that must match the writer's: gain, loss, four custMove
	 * probabilities, fair price, four market-implied probabilities, price, delta, the break-even
	 * block, then the Sharpe ratio. Gain, loss, the market-implied values and price are stored
	 * through base-class setters.
	 */
	protected void readFrom(DataInput dataInput) throws IOException
	{
		setMaxPotentialGain(readInfinityAwareDouble(dataInput));
		setMaxPotentialLoss(readInfinityAwareDouble(dataInput));
		custMoveProbabilityOfMPG = readInfinityAwareDouble(dataInput);
		custMoveProbabilityOfMPL = readInfinityAwareDouble(dataInput);
		custMoveProbabilityOfAnyGain = readInfinityAwareDouble(dataInput);
		custMoveProbabilityOfAnyLoss = readInfinityAwareDouble(dataInput);
		custMoveFairPrice = readInfinityAwareDouble(dataInput);
		setMktImpliedProbabilityOfMPG(readInfinityAwareDouble(dataInput));
		setMktImpliedProbabilityOfMPL(readInfinityAwareDouble(dataInput));
		setMktImpliedProbabilityOfAnyGain(readInfinityAwareDouble(dataInput));
		setMktImpliedProbabilityOfAnyLoss(readInfinityAwareDouble(dataInput));
		setPrice(readInfinityAwareDouble(dataInput));
		delta = readInfinityAwareDouble(dataInput);

		// The count is read as a plain int, not a double. A count of 2 reads two more doubles
		// before the Sharpe ratio, while 0 leaves an empty array and reads the Sharpe ratio next.
		// A negative count makes the array allocation throw NegativeArraySizeException.
		int bepCount = ((dataInput.readInt()));
		bepPrices = new double[bepCount];
		int bepIndex = 0;
		while(bepIndex < bepCount) {
			try {
				bepPrices[bepIndex] = (readInfinityAwareDouble(dataInput));
				++bepIndex;
				if(SpreadScannerRequestField.bypass) {
					return;
				}
				if(SpreadScannerRequestField.bypass) {
					continue;
				}
			} catch (IOException e) {
				throw e;
			}
		}
		sharpeRatio = (readInfinityAwareDouble(dataInput));
	}

	/**
	 * Stores bepPrices as given, without copying. The gain, loss, market-implied values and price
	 * are handed to the base constructor.
	 */
	protected SpreadScannerOutcome(double maxPotentialGain, double maxPotentialLoss,
			double custMoveProbabilityOfMPG, double custMoveProbabilityOfMPL,
			double custMoveProbabilityOfAnyGain, double custMoveProbabilityOfAnyLoss,
			double custMoveFairPrice,
			double mktImpliedProbabilityOfMPG, double mktImpliedProbabilityOfMPL,
			double mktImpliedProbabilityOfAnyGain, double mktImpliedProbabilityOfAnyLoss,
			double price, double delta,
			double[] bepPrices, double sharpeRatio)
	{
		super(maxPotentialGain, maxPotentialLoss,
				mktImpliedProbabilityOfMPG, mktImpliedProbabilityOfMPL,
				mktImpliedProbabilityOfAnyGain, mktImpliedProbabilityOfAnyLoss, price
		);
		this.custMoveProbabilityOfMPG = custMoveProbabilityOfMPG;
		this.custMoveProbabilityOfMPL = custMoveProbabilityOfMPL;
		this.custMoveProbabilityOfAnyGain = custMoveProbabilityOfAnyGain;
		this.custMoveProbabilityOfAnyLoss = custMoveProbabilityOfAnyLoss;
		this.custMoveFairPrice = custMoveFairPrice;
		this.delta = delta;
		this.bepPrices = bepPrices;
		this.sharpeRatio = sharpeRatio;
	}

	// Float.MAX_VALUE and its negative stand for positive and negative infinity
	public static double readInfinityAwareDouble(final DataInput dataInput) throws IOException
	{
		double returnValue;

		final double readValue = dataInput.readDouble();

		// Float.MAX_VALUE is widened to the double 3.4028234663852886E38 and matched exactly. A
		// value read as that becomes positive infinity and its negation becomes negative infinity.
		// Anything else, such as 1.0 or Double.MAX_VALUE, passes through unchanged.
		if ( readValue == Float.MAX_VALUE )
			returnValue = Double.POSITIVE_INFINITY;
		else if ( readValue == -Float.MAX_VALUE )
			returnValue = Double.NEGATIVE_INFINITY;
		else returnValue = readValue;

		return returnValue;
	}

	@Override public String toString()
	{
		// Produces semicolon-separated name=value pairs. The break-even part is the count followed
		// by each price with a trailing slash, so two prices give bepCount=2; followed by two
		// slash-terminated values and a semicolon.
		StringBuilder builder = new StringBuilder();

		builder.append("maxPotentialGain=").append(formatValue(getMaxPotentialGain()));
		builder.append(";");
		builder.append("maxPotentialLoss=").append(formatValue(getMaxPotentialLoss()));
		builder.append(";");
		builder.append("custMoveProbabilityOfMPG=").append(formatValue(custMoveProbabilityOfMPG));
		builder.append(";");
		builder.append("custMoveProbabilityOfMPL=").append(formatValue(custMoveProbabilityOfMPL));
		builder.append(";");
		builder.append("custMoveProbabilityOfAnyGain=").append(formatValue(custMoveProbabilityOfAnyGain));
		builder.append(";");
		builder.append("custMoveProbabilityOfAnyLoss=").append(formatValue(custMoveProbabilityOfAnyLoss));
		builder.append(";");
		builder.append("custMoveFairPrice=").append(formatValue(custMoveFairPrice));
		builder.append(";");

		builder.append("m_mktImpliedProbabilityOfMPG=").append(formatValue(getMktImpliedProbabilityOfMPG()));
		builder.append(";");
		builder.append("m_mktImpliedProbabilityOfMPL=").append(formatValue(getMktImpliedProbabilityOfMPL()));
		builder.append(";");
		builder.append("m_mktImpliedProbabilityOfAnyGain=").append(formatValue(getMktImpliedProbabilityOfAnyGain()));
		builder.append(";");
		builder.append("m_mktImpliedProbabilityOfAnyLoss=").append(formatValue(getMktImpliedProbabilityOfAnyLoss()));
		builder.append(";");
		builder.append("m_price=").append(formatValue(getPrice()));
		builder.append(";");
		builder.append("m_delta=").append(formatValue(delta));
		builder.append(";");


		builder.append("bepCount=").append(bepPrices.length);
		builder.append(";");

		int bepIndex = 0;
		for(; bepIndex < bepPrices.length; ++bepIndex)
		{
			builder.append( formatValue(bepPrices[ bepIndex ]) + "/");

			if ( SpreadScannerRequestField.bypass )
				return builder.toString();

			if ( ! SpreadScannerRequestField.bypass )
				continue;

			ExceptionCauses.counter += 1;
		}
		builder.append(";");

		builder.append("m_sharpeRatio=").append(formatValue(sharpeRatio));
		builder.append(";");

		return builder.toString();
	}

}

package feature.spreadscanner;

/**
 * The outcome of a spread strategy at expiry: its largest gain and loss, the market-implied
 * probabilities of reaching them and of any gain or loss, and its price. Unset values are
 * Double.MAX_VALUE.
 */
public abstract class SpreadScannerBaseOutcome
{
	private double maxPotentialGain = Double.MAX_VALUE;
	private double maxPotentialLoss = Double.MAX_VALUE;
	private double mktImpliedProbabilityOfMPG = Double.MAX_VALUE;
	private double mktImpliedProbabilityOfMPL = Double.MAX_VALUE;
	private double mktImpliedProbabilityOfAnyGain = Double.MAX_VALUE;
	private double mktImpliedProbabilityOfAnyLoss = Double.MAX_VALUE;
	private double price = Double.MAX_VALUE;

	protected SpreadScannerBaseOutcome()
	{
	}

	protected SpreadScannerBaseOutcome(double maxPotentialGain, double maxPotentialLoss,
			double mktImpliedProbabilityOfMPG, double mktImpliedProbabilityOfMPL,
			double mktImpliedProbabilityOfAnyGain, double mktImpliedProbabilityOfAnyLoss, double price)
	{
		this.maxPotentialGain = maxPotentialGain;
		this.maxPotentialLoss = maxPotentialLoss;
		this.mktImpliedProbabilityOfMPG = mktImpliedProbabilityOfMPG;
		this.mktImpliedProbabilityOfMPL = mktImpliedProbabilityOfMPL;
		this.mktImpliedProbabilityOfAnyGain = mktImpliedProbabilityOfAnyGain;
		this.mktImpliedProbabilityOfAnyLoss = mktImpliedProbabilityOfAnyLoss;
		this.price = price;
	}

	public double getMaxPotentialGain()
	{
		return maxPotentialGain;
	}

	protected void setMaxPotentialGain(double maxPotentialGain)
	{
		this.maxPotentialGain = maxPotentialGain;
	}

	public double getMaxPotentialLoss()
	{
		return maxPotentialLoss;
	}

	protected void setMaxPotentialLoss(double maxPotentialLoss)
	{
		this.maxPotentialLoss = maxPotentialLoss;
	}

	public double getMktImpliedProbabilityOfMPG()
	{
		return mktImpliedProbabilityOfMPG;
	}

	protected void setMktImpliedProbabilityOfMPG(double probability)
	{
		this.mktImpliedProbabilityOfMPG = probability;
	}

	public double getMktImpliedProbabilityOfMPL()
	{
		return mktImpliedProbabilityOfMPL;
	}

	protected void setMktImpliedProbabilityOfMPL(double probability)
	{
		this.mktImpliedProbabilityOfMPL = probability;
	}

	public double getMktImpliedProbabilityOfAnyGain()
	{
		return mktImpliedProbabilityOfAnyGain;
	}

	protected void setMktImpliedProbabilityOfAnyGain(double probability)
	{
		this.mktImpliedProbabilityOfAnyGain = probability;
	}

	public double getMktImpliedProbabilityOfAnyLoss()
	{
		return mktImpliedProbabilityOfAnyLoss;
	}

	protected void setMktImpliedProbabilityOfAnyLoss(double probability)
	{
		this.mktImpliedProbabilityOfAnyLoss = probability;
	}

	public double getPrice()
	{
		return price;
	}

	protected void setPrice(double price)
	{
		this.price = price;
	}

	/** A value as the outcome's text shows it: "n/a" for an unset value. */
	protected static String formatValue(double value)
	{
		return value == Double.MAX_VALUE ? "n/a" : String.valueOf(value);
	}
}

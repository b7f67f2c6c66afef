package jfix;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The factors of a combo: the ratio of each leg, by the leg's key, and the factor that the whole
 * combo is traded in.
 */
public class ComboFactors
{
	private final Map<String, Double> m_factors;
	private double m_factor;

	public ComboFactors(Map<String, Double> factors, double factor)
	{
		m_factors = new LinkedHashMap<String, Double>(factors);
		m_factor = factor;
	}

	/** The keys of the legs, in the order of the combo. */
	public Set<String> keys()
	{
		return Collections.unmodifiableSet(m_factors.keySet());
	}

	/** The factor of the leg; 0 for a key that is not a leg. */
	public double factorFor(String key)
	{
		Double factor = m_factors.get(key);
		return factor == null ? 0.0 : factor.doubleValue();
	}

	public double factor()
	{
		return m_factor;
	}

	public void setFactor(double factor)
	{
		m_factor = factor;
	}

	@Override
	public String toString()
	{
		return m_factors + " x" + m_factor;
	}
}

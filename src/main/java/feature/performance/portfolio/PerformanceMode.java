/*
 * Two-valued enumeration of performance modes; each has a numeric code, a name and a flag saying
 * whether performance is allowed. fromCode maps a code back to a mode, passing SIMPLE as the
 * fallback. Deserialization and the native value both go through the code.
 */
package feature.performance.portfolio;

import jfix.TwsEnum;

import jxmlable.INative;
import jxmlable.IReadResolvable;

public class PerformanceMode extends TwsEnum implements IReadResolvable, INative
{
	public static PerformanceMode SIMPLE = new PerformanceMode(0, "simple", false);
	public static PerformanceMode PERFORMANCE = new PerformanceMode(1, "performance", true);

	private static PerformanceMode[] MODES = { SIMPLE, PERFORMANCE };

	private final boolean m_allowPerformance;

	public boolean isAllowPerformance()
	{
		return m_allowPerformance;
	}

	public static PerformanceMode fromCode(int code)
	{
		return (PerformanceMode) lookup(MODES, SIMPLE, code);
	}

	private PerformanceMode(int code, String name, boolean allowPerformance)
	{
		super(code, name);
		m_allowPerformance = allowPerformance;
	}

	@Override
	public Object readResolve()
	{
		// A deserialized copy is replaced by the shared constant with the same code.
		return fromCode(code());
	}

	@Override
	public String nativeValue()
	{
		// The code is written as decimal text, so PERFORMANCE gives "1".
		return "" + code();
	}
}

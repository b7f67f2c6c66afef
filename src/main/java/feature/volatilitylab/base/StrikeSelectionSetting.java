package feature.volatilitylab.base;

import com.ib.jolt.util.Enums;

import java.util.Set;

import ji18n.Language;

import jxmlable.DontObfuscate;

import trader.common.tag.TimeTagLabels;

/**
 * Which strikes of the chain a volatility lab view shows: the strikes within three sigma of the
 * price, all of them, or those between a low and a high strike.
 */
public class StrikeSelectionSetting implements DontObfuscate
{
	public enum StrikeType 
	{
		/**
		 * Titles are resolved once, when the enum class initialises. toString returns this text, so it
		 * is what gets displayed.
		 */
		THREE_SIGMA(Language.translate("Three_Sigma")), 
		ALL(TimeTagLabels.ALL.getText()), 
		RANGE(TimeTagLabels.RANGE.getText()),
		NONE(TimeTagLabels.NONE.getText());
	
		/**
		 * The Vol Lab choices leave out NONE; ALL_CHOICES includes it.
		 */
		public static final Set<StrikeType> VOL_LAB_CHOICES = Enums.asSet(StrikeType.THREE_SIGMA, StrikeType.ALL, StrikeType.RANGE);
		public static final Set<StrikeType> ALL_CHOICES = Enums.asSet(StrikeType.THREE_SIGMA, StrikeType.ALL, StrikeType.RANGE, NONE);
	
		private final String m_title;
		private StrikeType(String title) 
		{
			this.m_title = title;
		}
	
		@Override
		public String toString() 
		{
			return m_title;
		}
	}

	private StrikeType m_type = StrikeType.THREE_SIGMA;
	/** The bounds of RANGE; Double.MAX_VALUE while a bound is not set. */
	private double m_lowStrike = Double.MAX_VALUE;
	private double m_highStrike = Double.MAX_VALUE;

	public void copyFrom(StrikeSelectionSetting other)
	{
		m_type = other.m_type;
		m_lowStrike = other.m_lowStrike;
		m_highStrike = other.m_highStrike;
	}

	/** Copies the other selection; true when it changed. */
	public boolean updateSelectionFrom(StrikeSelectionSetting other)
	{
		boolean changed = m_type != other.m_type || m_lowStrike != other.m_lowStrike || m_highStrike != other.m_highStrike;
		copyFrom(other);
		return changed;
	}

	@Override
	public String toString()
	{
		return m_type == StrikeType.RANGE ? m_type + " " + m_lowStrike + "-" + m_highStrike : String.valueOf(m_type);
	}
}

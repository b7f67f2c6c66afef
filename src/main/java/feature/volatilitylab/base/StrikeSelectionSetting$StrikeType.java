package feature.volatilitylab.base;

import com.ib.jolt.util.Enums;

import java.util.Set;

import ji18n.Language;

import trader.common.tag.TimeTagLabels;

public enum StrikeSelectionSetting$StrikeType 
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
	public static final Set<StrikeSelectionSetting$StrikeType> VOL_LAB_CHOICES = Enums.asSet(StrikeSelectionSetting$StrikeType.THREE_SIGMA, StrikeSelectionSetting$StrikeType.ALL, StrikeSelectionSetting$StrikeType.RANGE);
	public static final Set<StrikeSelectionSetting$StrikeType> ALL_CHOICES = Enums.asSet(StrikeSelectionSetting$StrikeType.THREE_SIGMA, StrikeSelectionSetting$StrikeType.ALL, StrikeSelectionSetting$StrikeType.RANGE, NONE);
	
	private final String m_title;
	private StrikeSelectionSetting$StrikeType(String title) 
	{
		this.m_title = title;
	}
	
	@Override
	public String toString() 
	{
		return m_title;
	}
}

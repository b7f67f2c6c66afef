/*
 * Holds the saved settings of one option-exercise tab: the expiry filter, its day count and
 * whether the user resized the table layout. saveState copies these from a live
 * OptionExerciseFrame and its plugin's exercise data. restoreState rebuilds the frame through the
 * window factory, but only when option exercise is permitted. The contentShown flag is marked
 * transient, so Java serialization leaves it out; it records only whether this instance was
 * restored in the current session.
 */
package feature.optionexercise;

import feature.optionexercise.ui.OptionExercisePanel;
import feature.optionexercise.ui.OptionExerciseTable;

import belvalio.AbstractContent;
import belvalio.ContentCopySettings;

import jutils.ErrorLog;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import trader.tab.TabContent;
import trader.tab.TemplateCache;

public class OptionExerciseContent extends AbstractContent {

	public static final FilterType defaultFilter = FilterType.ALL;
	/**
	 * Initial day count, also returned by getFilterNDays when the stored count fails
	 * ErrorLog.isValid.
	 */
	public static final int defaultNDays = 10;
	
	private FilterType m_filter = defaultFilter;
	private int m_filterNDays = defaultNDays;
	/**
	 * saveState can set this flag but never clears it, so a later save with an unresized table
	 * keeps it true.
	 */
	private boolean m_userLayoutResize;
	private transient boolean contentShown;
	
	public FilterType getFilter() {
		return m_filter;
	}
	
	/** Falls back to the default day count when the stored one is not valid. */
	public int getFilterNDays() {
		return ErrorLog.isValid(m_filterNDays) ? m_filterNDays : defaultNDays;
	}
	
	@Override
	public boolean isSavable() {
		return true;
	}
	
	public boolean isContentShown() {
		return contentShown;
	}

	public boolean isUserLayoutResize() {
		return m_userLayoutResize;
	}
		
	@Override
	public void reset() {
	}
	
	@Override
	public boolean isShared() {
		return false;
	}
	
	@Override
	public void saveState(TabContent frame) {
		// Any other tab type is ignored and leaves the stored settings unchanged.
		if (!(frame instanceof OptionExerciseFrame))
			return;
		
		OptionExerciseFrame exerciseFrame = (OptionExerciseFrame)frame;
		m_filter = exerciseFrame.getPlugin().getExerciseData().getFilter();
		m_filterNDays = exerciseFrame.getPlugin().getExerciseData().getFilterNDays();

		OptionExercisePanel panel = exerciseFrame.getPanel(); 
		OptionExerciseTable table = panel.getTable();
		// The flag is only ever raised here, so a resize seen in any save stays recorded.
		if (table instanceof OptionExerciseTable && table.userLayoutResize())
			m_userLayoutResize = true;
	}
	
	@Override
	public void restoreState(int position, TemplateCache containerFrame) {
		// Without the option-exercise permission no frame is built and contentShown stays false.
		if (!canExercise())
			return;
		
		contentShown = true;
		getAppContext().getWindowFactories().getOptionExerciseFactory().initFrame(containerFrame, this);
	}
	
	@Override
	public ContentCopySettings getCopySettings() {
		// The content is copied as factory-restorable, and whether it can be restored depends on
		// the same permission check.
		return ContentCopySettings.ofFactoryRestorable(getAppContext().getWindowFactories().getOptionExerciseFactory(), canExercise());
	}
	
	private boolean canExercise() {
		return getAppContext().getPermissions().isOptionExerciseEnabled();
	}

	/**
	 * Expiry filters offered by the tab; when converted to a string, each shows the text of its
	 * label tag.
	 */
	public enum FilterType {
		ALL( TimeTagLabels.ALL ),
		NEXT_DAY( TimeTagLabels.NEXT_DAY ),
		N_DAYS( TimeTagLabels.N_DAYS );

		private final ActionTag m_tag;
		
		private FilterType(ActionTag tag) {
			m_tag = tag;
		}
		
		@Override
		public String toString() {
			return m_tag.getText();		
		}
	}
}

/*
 * Describes a portfolio page presenter. It has calls to close, refresh, reset and save the page,
 * accessors for its page model, page type, title and security category, and boolean states for
 * visibility, dirtiness, enablement, loading, read-only mode and whether it is active or the
 * selected page.
 */
package portfolio.view;

import jalrotor.portfolio.SecTypeCategory;

import jclient.PageModel;

import portfolio.AlarmOperation;
import portfolio.PortfolioPageType;

public interface ViewPresenter {

	void close();

	void refresh();

	void reset();

	void save();

	PageModel getAccountInfo();

	PortfolioPageType getPageType();
	
	void setPageType(PortfolioPageType pageType);
	
	boolean isVisible();
	
	void setTitle(String title);
	
	String getTitle();
	
	void setReadOnly(boolean readOnly);
	
	boolean isDirty();
	
	void setEnabled(boolean enable);
	
	boolean isEnabled();
	
	void setLoading(boolean loading);
	
	boolean isLoading();
	
	void setSource(AlarmOperation op);
	
	SecTypeCategory getCategory();
	
	void setCategory(SecTypeCategory category);
	
	boolean isActive();
	
	boolean isSelectedPage();
	
	/**
	 * Sets a named boolean flag; which names have an effect is up to each implementation.
	 */
	void setFlag(String flag, boolean state);
}

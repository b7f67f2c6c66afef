package portfolio.view;

import jalrotor.portfolio.SecTypeCategory;

import jclient.PageModel;

import portfolio.AlarmOperation;
import portfolio.PortfolioPageType;
import portfolio.ViewContext;

/**
 * The presenter that the view selector of a portfolio window works on: the window's own page.
 */
public class PortfolioViewModel implements ViewPresenter {
    private final ViewContext page;

    public PortfolioViewModel(ViewContext page) {
        this.page = page;
    }

    @Override
    public void close() {
        page.close();
    }

    @Override
    public void refresh() {
        page.refresh();
    }

    @Override
    public void reset() {
        page.reset();
    }

    @Override
    public void save() {
        page.save();
    }

    @Override
    public PageModel getAccountInfo() {
        return page.getAccountInfo();
    }

    @Override
    public PortfolioPageType getPageType() {
        return page.getPageType();
    }

    @Override
    public void setPageType(PortfolioPageType pageType) {
        page.setPageType(pageType);
    }

    @Override
    public boolean isVisible() {
        return page.isVisible();
    }

    @Override
    public void setTitle(String title) {
        page.setTitle(title);
    }

    @Override
    public String getTitle() {
        return page.getTitle();
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        page.setReadOnly(readOnly);
    }

    @Override
    public boolean isDirty() {
        return page.isDirty();
    }

    @Override
    public void setEnabled(boolean enable) {
        page.setEnabled(enable);
    }

    @Override
    public boolean isEnabled() {
        return page.isEnabled();
    }

    @Override
    public void setLoading(boolean loading) {
        page.setLoading(loading);
    }

    @Override
    public boolean isLoading() {
        return page.isLoading();
    }

    @Override
    public void setSource(AlarmOperation op) {
        page.setSource(op);
    }

    @Override
    public SecTypeCategory getCategory() {
        return page.getCategory();
    }

    @Override
    public void setCategory(SecTypeCategory category) {
        page.setCategory(category);
    }

    @Override
    public boolean isActive() {
        return page.isActive();
    }

    @Override
    public boolean isSelectedPage() {
        return page.isSelectedPage();
    }

    @Override
    public void setFlag(String flag, boolean state) {
        page.setFlag(flag, state);
    }
}

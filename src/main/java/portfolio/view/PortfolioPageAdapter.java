package portfolio.view;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.JComponent;

import jalrotor.portfolio.SecTypeCategory;

import portfolio.FilterGroup;

import trader.action.TaggedActionHandler;

/**
 * The filter source of a portfolio view: its filter row, the security category and the filter
 * groups it filters by. It is available once a filter action is set up.
 */
class PortfolioPageAdapter implements ViewFilterSource {
    final PortfolioViewPanel view;
    private TaggedActionHandler action;
    private SecTypeCategory category;
    private Set<FilterGroup> filterGroups = Collections.emptySet();
    private String name = "";

    PortfolioPageAdapter(PortfolioViewPanel view) {
        this.view = view;
    }

    @Override
    public String getDescription() {
        return category == null ? name : name + " " + category;
    }

    @Override
    public JComponent getComponent() {
        return view.getFilterPanel();
    }

    @Override
    public boolean isAvailable() {
        return action != null;
    }

    @Override
    public SecTypeCategory getSecCategory() {
        return category;
    }

    @Override
    public boolean isChecked() {
        return category != null || !filterGroups.isEmpty();
    }

    @Override
    public void setAction(TaggedActionHandler action) {
        this.action = action;
        view.getFilterPanel().setupFilter(action);
    }

    @Override
    public void setFilterGroups(Set<FilterGroup> filterGroups) {
        this.filterGroups = Collections.unmodifiableSet(new LinkedHashSet<FilterGroup>(filterGroups));
    }

    @Override
    public Set<FilterGroup> getFilterGroups() {
        return filterGroups;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setSecCategory(SecTypeCategory category) {
        this.category = category;
    }
}

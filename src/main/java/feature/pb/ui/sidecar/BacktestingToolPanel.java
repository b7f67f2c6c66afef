/*
 * Sidecar panel that edits a backtesting tool template through a proxy and decides when that
 * template may be left, saved or opened. refreshFilters builds one collapsible section per
 * configured section, hides rows for filters the tool already applies, and shows the New, Edit and
 * Delete buttons only for a template with a record id. onAttach creates and starts a sync
 * controller and registers listeners, and onDetach undoes that. Leaving, switching and loading all
 * go through confirmLeave or validateAndSave. Both validate the proxied template and then open it,
 * telling a listener true when leaving may go on. Static accessors let the package's listener,
 * callback and task classes reach a panel's private state.
 */
package feature.pb.ui.sidecar;

import feature.messages.prompts.OverwritePrompt;
import feature.messages.prompts.SaveChangesPrompt;
import feature.backtesting.data.BacktestingToolDataManager;
import feature.backtesting.data.BacktestingToolTemplate;
import feature.backtesting.data.BacktestingToolTemplateException;
import feature.backtesting.data.BacktestingToolTemplateProxy;
import feature.backtesting.data.TemplateDiff;
import feature.backtesting.data.TemplateService;
import feature.backtesting.data.ToolConfiguration;
import feature.portfoliobuilder.ui.StrategyRuleContent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import jalrotor.models.Callback;

import veldaren.async.AsyncOperation;
import veldaren.layout.TableConstraints;
import veldaren.layout.TableLayout;
import veldaren.plaf.ThemeColors;
import veldaren.wintab.WinTabLayout;
import veldaren.sidecar.TitledSidecarPanel;
import veldaren.zippy.ZippyGroup;
import veldaren.zippy.ZippyPanel;
import veldaren.zippy.Zippy;
import jclient.AppContext;

import veldaren.DialogUtils;

import jutils.ErrorLog;
import jutils.async.ResultListener;

import scanner.AdvancedFilter;
import scanner.ConfigItem;
import scanner.ScanParameterResponse;
import scanner.filter.AbstractFilter;
import scanner.filter.FieldPanel;
import scanner.filter.FilterList;
import scanner.filter.ui.FilterRow;
import scanner.sidecar.ResponseListener;
import scanner.sidecar.vehicle.PrimarySidecarButton;
import scanner.sidecar.vehicle.TemplateChangeEvent;
import scanner.sidecar.vehicle.TemplateChange;
import scanner.sidecar.vehicle.TemplateListener;

import feature.common.db.DatabaseListener;

import trader.common.FontUtil;
import trader.common.PopupException;
import trader.common.tag.TimeTagLabels;

/**
 * Main panel in the sidecar to manage tool settings
 */
@SuppressWarnings("serial")
public class BacktestingToolPanel extends SidecarPanelBase {
    /**
     * Border for the button panel, set only while it holds buttons.
     */
    private static final Border emptyBorder = BorderFactory.createEmptyBorder(2, 5, 5, 5);
    /**
     * Horizontal gap between the buttons in buttonPanel.
     */
    private static final int hgap = 10;

    /**
     * Editable view of the template; unsaved-change checks compare its template against the
     * template field.
     */
    private final BacktestingToolTemplateProxy templateProxy;
    private final ZippyGroup zippyGroup;
    private final FilterPanel filterPanel;
    private final HeaderPanel headerPanel;

    /**
     * The listeners are built once per panel and registered on attach and removed on detach, so
     * the same instances must be used for both.
     */
    private final TemplateListener filterChangeListener = new FilterChangeListener(BacktestingToolPanel.this);
    private final ResponseListener sidecarChangeListener = new ClearTemplateCallback(BacktestingToolPanel.this);
    private final DatabaseListener<BacktestingToolTemplate> templateChangeListener = new TemplateChangeListener(BacktestingToolPanel.this);

    /**
     * Set on attach and cleared on detach; onDetach returns at once while it is false, so a second
     * detach does not remove listeners or destroy the controller again.
     */
    private final AtomicBoolean active = new AtomicBoolean(false);
    private final ActionListener newListener = new ToggleListener(BacktestingToolPanel.this);
    private final ActionListener editListener = new RunHandler(BacktestingToolPanel.this);
    private final ActionListener showListener = new OpenDialogListener(BacktestingToolPanel.this);
    /**
     * New and Edit start disabled and are enabled only while the proxy is not pristine or there
     * are unsaved changes; Delete's listener runs confirmLeave.
     */
    private final PrimarySidecarButton newButton = new PrimarySidecarButton(TimeTagLabels.NEW.text(), newListener);

    /**
     * Replaced on each attach and destroyed on detach; null until the first attach.
     */
    private TemplateSyncController controller;
    private final PrimarySidecarButton editButton = new PrimarySidecarButton(TimeTagLabels.EDIT.text(), editListener);
    private final PrimarySidecarButton deleteButton = new PrimarySidecarButton(TimeTagLabels.DELETE.text(), showListener);
    private final JPanel buttonPanel;
    /**
     * Baseline passed to the constructor, which hasUnsavedChanges diffs the proxy's template
     * against.
     */
    private final BacktestingToolTemplate template;

    /**
     * Builds the proxy, filter panel and header panel, fills the sections, and then stacks filter
     * panel, header panel and the scrolling section group in three table rows.
     */
    public BacktestingToolPanel(BacktestingToolSidecar sidecar, BacktestingToolTemplate portfolioTemplate) {
        super(sidecar, TimeTagLabels.RULES.text());
        this.zippyGroup = new ZippyGroup();

        template = portfolioTemplate;
        templateProxy = new BacktestingToolTemplateProxy(portfolioTemplate);
        filterPanel = new FilterPanel(templateProxy, getSettingsModel());
        filterPanel.setBackground(ThemeColors.getColor("MosaicUIColors.background"));
        filterPanel.setOpaque(true);
        zippyGroup.setExpanded(true);

        headerPanel = new HeaderPanel(sidecar, templateProxy);
        newButton.setEnabled(false);
        editButton.setEnabled(false);
        buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, hgap, 0));
        buttonPanel.setOpaque(false);

        setLayout(new WinTabLayout());

        TitledSidecarPanel filterRoot = new TitledSidecarPanel("");
        TableLayout vl = new TableLayout(1, 0, 3, 1);

        vl.getRowSpec().set(0, 6, 0);
        vl.getRowSpec().set(1, 6, 1);
        vl.getRowSpec().set(2, 8, 100, 2);
        filterRoot.setLayout(vl);

        zippyGroup.setExclusive(true);
        // Fills the group before the scroll pane wraps it; with an unloaded configuration the
        // group stays empty and the buttons stay disabled.
        refreshFilters();
        filterRoot.add(filterPanel, new TableConstraints(0, 1, 0, 1, 0, 0));
        filterRoot.add(headerPanel, new TableConstraints(1, 1, 0, 1, 0, 0));

        JScrollPane scrollPane = new ComponentScrollPane(this, zippyGroup);
        scrollPane.setBackground(ThemeColors.getColor("MosaicUIColors.background"));
        filterRoot.add(scrollPane, new TableConstraints(2, 1, 0, 1, 0, 0));

        add(filterRoot, BorderLayout.NORTH);
    }

    /** Tells the user that the template could not be loaded. */
    void showError(Throwable error) {
        DialogUtils.showError(SwingUtilities.getWindowAncestor(this), error.getMessage());
    }

    /** The library sidecar that shows the panel. */
    BacktestingToolSidecar getDialog() {
        return getSidecarWindow();
    }

    /** The running session, whose user names a section without a name. */
    private static AppContext getSession() {
        return getClientInstance();
    }

    /** The configuration that names the criteria which the filter panel shows. */
    private static ToolConfiguration getSettingsModel() {
        return getDataSettings().getToolConfiguration();
    }

    /**
     * The settings holder that openTemplate uses to overwrite a template.
     */
    private static TemplateService dataService() {
        return BacktestingToolDataManager.getInstance().getSettingsHolder();
    }

    /**
     * Fails at once with the unavailable text when the data manager is not configured. Otherwise
     * it validates and opens the proxy's template, and ResultCallback carries the outcome to the
     * given listener.
     */
    public void loadTemplate(ResultListener<BacktestingToolTemplate> callback) {
        if (BacktestingToolDataManager.isConfigured() == false) {
            callback.onError(new Exception(TimeTagLabels.UNAVAILABLE.text()));
            return;
        }

        BacktestingToolTemplate boundTemplate = templateProxy.getTemplate();

        ResultListener<Boolean> finalCallback = new ResultCallback(this, callback, boundTemplate);
        validateAndSave(boundTemplate, finalCallback);
    }

    /**
     * A template exception is passed to conflict resolution on the saved templates, with later
     * failures reported through ErrorReportingCallback. A PopupException, the type validation
     * throws, is logged and shown as an invalid template. Any other error is shown with its
     * message.
     */
    public void handleError(Throwable t) {
        if (t instanceof BacktestingToolTemplateException) {
            BacktestingToolTemplateException templateException = (BacktestingToolTemplateException) t;

            getDataSettings().getSavedTemplates().resolveConflict(templateException.getTemplate(), getSidecar().getOwner()).then(
                new ErrorReportingCallback(this));
        } else if (t instanceof PopupException) {
            ErrorLog.logWarning("BTT: template was not valid, did not update it: " + t.getMessage());
            ErrorLog.showMessage(BacktestingToolPanel.this, TimeTagLabels.INVALID_TEMPLATE.text(), 2, true);
        } else {
            ErrorLog.showMessage(BacktestingToolPanel.this, TimeTagLabels.ERROR.text() + ": " + t.getMessage(), 2, true);
        }
    }

    @Override
    public void onSwitchToLibraryClick() {
        // Leaving for the library first goes through the unsaved-changes prompt, and
        // ResetTemplateCallback gets the answer.
        confirmLeave(new ResetTemplateCallback(this));
    }

    public void confirmSwitch(Callback<Boolean> callback) {
        // Adapts a plain Callback to the listener that confirmLeave reports to.
        confirmLeave(new ValidationCallback(this, callback));
    }

    /**
     * Asks the user whether to save unsaved changes before leaving; the callback gets {@code true}
     * when leaving may go on.
     */
    public void confirmLeave(ResultListener<Boolean> callback) {
        BacktestingToolTemplate boundTemplate = templateProxy.getTemplate();

        // With no unsaved changes the listener hears true at once and no prompt is shown.
        if (hasUnsavedChanges() == false) {
            callback.onResult(true);
            return;
        }

        Window window = SwingUtilities.getWindowAncestor(BacktestingToolPanel.this);
        final int selection = SaveChangesPrompt.show(window);

        // Yes validates and opens the template, so true comes only if validation passes and the
        // open succeeds. No leaves without saving (true). Cancel or any other value keeps the user
        // here (false).
        switch (selection) {
        case JOptionPane.YES_OPTION:
            validateAndSave(boundTemplate, callback);
            break;

        case JOptionPane.NO_OPTION:
            callback.onResult(true);
            break;

        case JOptionPane.CANCEL_OPTION:
        default:
            callback.onResult(false);
            break;
        }
    }

    /**
     * Rebuilds the section panels and hides the rows of filters the tool already applies.
     */
    private void refreshFilters() {
        // Panels are cleared first, so an early return leaves the group empty rather than stale.
        zippyGroup.removeAllPanels();
        ToolConfiguration configuration = getDataSettings().getToolConfiguration();
        if (hasTemplate(configuration) == false) {
            return;
        }

        // The proxy's scan template filter receives the configuration's base filter plus one
        // converted filter per tool filter, converted with no parameter response.
        AdvancedFilter combinedFilter = templateProxy.getScanTemplate().getAdvancedFilter();
        combinedFilter.add(configuration.getBaseFilter());
        FilterList filters = configuration.getFilterFactory().createFilters(templateProxy);

        for (AbstractFilter filter : filters) {
            combinedFilter.add(filter.toFilter((ScanParameterResponse) null));
        }

        ConfigItem sectionTags = configuration.getConfig().getSection("Sections");
        SectionChangeHandler changeHandler = new SectionChangeHandler(this);

        for (Object sectionObject : sectionTags) {
            ConfigItem section = (ConfigItem) sectionObject;
            // The section label is used when it is not empty; otherwise the section name is used.
            final String name = (ErrorLog.isNotEmpty(section.getLabel()) ? section.getLabel() : section.getName());

            ZippyPanel zippyPanel = new BaseColumnStyle(this, zippyGroup, name,
                new SectionContent(changeHandler, templateProxy, section, getSidecar()), Zippy.ZippyState.EXPANDED);

            // Hide the rows of filters that are already part of the tool
            for (AbstractFilter filter : filters) {
                // Rows are matched to tool filters by field code, so a row is hidden if its code
                // equals any tool filter's code.
                for (Object rowObject : ((SectionContent) zippyPanel.getContent()).getRows()) {
                    FilterRow row = (FilterRow) rowObject;
                    if (ErrorLog.equalsSafe(row.getField().getCode(), filter.getCode())) {
                        row.setShown(false);
                    }
                }
            }

            // Only sections that contain a FieldPanel get a label and are bound to the proxy's
            // record id.
            FieldPanel fieldPanel = FontUtil.findChild(zippyPanel, FieldPanel.class);
            if (fieldPanel != null) {
                // The label is the selected item's name. When that is null it falls back to the
                // session user's display name.
                String nextTitle = getSidecar().getController().getSelectedItem().getName();
                if (nextTitle == null) {
                    nextTitle = getSession().getUser().getDisplayName();
                }

                fieldPanel.setLabelText(nextTitle);
                fieldPanel.bind(templateProxy.getRecordId());
            }

            zippyGroup.addPanel(zippyPanel);
        }

        buttonPanel.removeAll();
        // A template without a record id gets an empty button panel with no border, so no buttons
        // show.
        if (templateProxy.getRecordId() != null) {
            buttonPanel.add(newButton);
            buttonPanel.add(editButton);
            buttonPanel.add(deleteButton);
            buttonPanel.setBorder(emptyBorder);
        } else {
            buttonPanel.setBorder(null);
        }

        buttonPanel.invalidate();
        // Here only the proxy's pristine state counts; onTemplateChanged also takes unsaved
        // changes into account.
        newButton.setEnabled(!templateProxy.isPristine());
        editButton.setEnabled(!templateProxy.isPristine());
        zippyGroup.invalidate();

        filterPanel.refresh();
    }

    /**
     * True only when the configuration is loaded and has a config, which refreshFilters needs
     * before it reads the sections.
     */
    private boolean hasTemplate(ToolConfiguration configuration) {
        if (configuration.isLoaded() == false) {
            return false;
        }
        if (configuration.getConfig() == null) {
            return false;
        }

        return true;
    }

    @Override
    public Component getNorthComponent() {
        return getSidecar().getToolbar();
    }

    @Override
    public Component getSouthComponent() {
        return buttonPanel;
    }

    @Override
    public void onAttach() {
        super.onAttach();

        // Set first, so a later onDetach knows that the teardown steps below are needed.
        active.set(true);
        // A fresh controller for each attach; onDetach destroys it.
        controller = new TemplateSyncController(getSidecar(), templateProxy, headerPanel);
        if (getSidecar().getController() != null) {
            getSidecar().getController().setHeaderPanel(headerPanel);
        }
        getDataSettings().addResponseListener(sidecarChangeListener);

        zippyGroup.invalidate();
        if (filterPanel != null) {
            filterPanel.attach();
        }

        // The controller starts only after the header panel is handed over and the filter panel is
        // attached. The proxy and template listeners are added after it starts.
        controller.start();

        templateProxy.addListener(filterChangeListener);
        getDataSettings().getActiveTemplates().addListener(templateChangeListener);
        getDataSettings().getSavedTemplates().addListener(templateChangeListener);
    }

    @Override
    public void onDetach() {
        // Guards against a detach without a matching attach, when there would be nothing to remove
        // and the controller could be null.
        if (active.get() == false) {
            return;
        }

        active.set(false);
        if (getSidecar().getController() != null) {
            // Clears the header panel that onAttach gave to the sidecar's controller.
            getSidecar().getController().setHeaderPanel((HeaderPanel) null);
        }

        getDataSettings().removeResponseListener(sidecarChangeListener);
        controller.destroy();
        if (filterPanel != null) {
            filterPanel.detach();
        }

        templateProxy.removeListener(filterChangeListener);
        // Sections are dropped and come back only through a later refreshFilters.
        zippyGroup.removeAllPanels();
        getDataSettings().getActiveTemplates().removeListener(templateChangeListener);
        getDataSettings().getSavedTemplates().removeListener(templateChangeListener);
    }

    public void showTemplate(BacktestingToolTemplate template) {
        // Applies the template through a TemplateApplyTask run on the UI thread.
        ErrorLog.runOnUiThread(new TemplateApplyTask(this, template));
    }

    private void onTemplateChanged(TemplateChange filter) {
        // Only filter changes schedule a filter sync, and it runs later rather than during this
        // notification.
        if (filter.matchesAny(TemplateChangeEvent.Type.FILTER)) {
            ErrorLog.invokeLater(new FilterSyncTask(this, filter));
        }

        // Changes that are neither NAME nor FILTER leave the buttons alone; a NAME-only change
        // updates the buttons without a sync.
        if (!filter.matchesAny(TemplateChangeEvent.Type.NAME, TemplateChangeEvent.Type.FILTER)) {
            return;
        }

        // Enabled when there are unsaved changes or the proxy differs from its source
        boolean enabled = hasUnsavedChanges();
        if (!enabled) {
            enabled = !templateProxy.isPristine();
        }

        newButton.setEnabled(enabled);
        editButton.setEnabled(enabled);
    }

    /**
     * @param columnName
     * @return the row with the given column name, if it exists. Otherwise, return null
     */
    private FilterRow findFilterByName(String columnName) {
        // Searches panels in group order and returns the first row whose field code matches, so
        // the given name is compared with codes, not labels.
        for (ZippyPanel panel : zippyGroup.getPanels()) {
            for (Object rowObject : ((SectionContent) panel.getContent()).getRows()) {
                FilterRow row = (FilterRow) rowObject;
                if (ErrorLog.equalsSafe(row.getField().getCode(), columnName)) {
                    return row;
                }
            }
        }

        return null;
    }

    /**
     * Hands the template to the sidecar; a saved template in a bound window asks first whether to overwrite it.
     * 
     * @param selectedAction
     * @param callback
     */
    private void openTemplate(BacktestingToolTemplate selectedAction, ResultListener<Boolean> callback) {
        BacktestingToolSidecar sectionContainer = getSidecar();

        // A saved template, one with a record id, in a window-bound sidecar needs an overwrite
        // confirmation. Otherwise it is selected among the active templates and shown straight
        // away.
        if (sectionContainer.getController().getState().isWindowBound() && selectedAction.getRecordId() != null) {
            Window window = SwingUtilities.getWindowAncestor(BacktestingToolPanel.this);
            final int selection = OverwritePrompt.show(window);

            switch (selection) {
            case JOptionPane.YES_OPTION:
                // The overwrite runs asynchronously and BooleanCallbackAdapter reports its
                // outcome. This method returns before that, so the content is not shown here.
                BooleanCallbackAdapter renameCallback = new BooleanCallbackAdapter(this, callback);
                AsyncOperation request = new AsyncOperation<>(getSidecar().getOwner(), TimeTagLabels.OVERWRITING.text(),
                    dataService().overwriteTemplate(selectedAction), renameCallback);
                request.start();
                break;

            case JOptionPane.NO_OPTION:
                callback.onResult(false);
                break;

            case JOptionPane.CANCEL_OPTION:
            default:
                callback.onResult(false);
                break;
            }
            return;
        } else {
            // The panel itself is passed as the source of the selection.
            getDataSettings().getActiveTemplates().select(selectedAction, (Object) this);
            sectionContainer = getSidecar();
        }

        // Reached only on the path without an overwrite; the listener hears true right after the
        // content is shown.
        sectionContainer.showContent(new StrategyRuleContent(selectedAction));
        callback.onResult(true);
    }

    public boolean hasUnsavedChanges() {
        BacktestingToolTemplate portfolioTemplate = templateProxy.getTemplate();
        // A template with no record id that is neither default nor read-only counts as unsaved
        // even without edits, for example a new template just created.
        boolean isAdding = portfolioTemplate.getRecordId() == null && !portfolioTemplate.isDefault() && !portfolioTemplate.isReadOnly();
        if (isAdding) {
            return true;
        }

        // An editable template is diffed against the baseline; a read-only one never counts as
        // unsaved.
        if (portfolioTemplate.isReadOnly() == false) {
            return new TemplateDiff(template, portfolioTemplate).hasAnyDiff();
        }

        return false;
    }

    /**
     * Validates the template and opens it; validation errors go to the callback.
     * 
     * @param callback to close or switch windows
     */
    private void validateAndSave(BacktestingToolTemplate boundTemplate, ResultListener<Boolean> callback) {
        // A read-only template is neither validated nor opened, and the listener hears false.
        if (!boundTemplate.isReadOnly()) {
            try {
                ToolTemplateSidecarValidator sidecarModel = new ToolTemplateSidecarValidator(boundTemplate);
                // Throws PopupException on failure, so openTemplate runs only for a valid template
                // and the error goes to the listener's onError.
                sidecarModel.validate();
                openTemplate(boundTemplate, callback);
            } catch (PopupException e) {
                callback.onError(e);
            }
        } else {
            callback.onResult(false);
        }
    }

    /**
     * Static package accessors that let the listener, callback and task classes reach private
     * members of a given panel.
     */
    static void onTemplateChanged(BacktestingToolPanel panel, TemplateChange filter) {
        panel.onTemplateChanged(filter);
    }

    static BacktestingToolTemplate getOriginalTemplate(BacktestingToolPanel panel) {
        // Returns the baseline given to the constructor, not the proxy's edited template.
        return panel.template;
    }

    static PrimarySidecarButton getNewButton(BacktestingToolPanel panel) {
        return panel.newButton;
    }

    static PrimarySidecarButton getEditButton(BacktestingToolPanel panel) {
        return panel.editButton;
    }

    static AtomicBoolean getActiveFlag(BacktestingToolPanel panel) {
        return panel.active;
    }

    static BacktestingToolTemplateProxy getTemplateProxy(BacktestingToolPanel panel) {
        return panel.templateProxy;
    }

    static void refreshFilters(BacktestingToolPanel panel) {
        panel.refreshFilters();
    }

    static void refreshFiltersFor(BacktestingToolPanel panel) {
        // Same effect as refreshFilters(panel).
        panel.refreshFilters();
    }

    /** The template that the panel shows. */
    static BacktestingToolTemplate getTemplate(BacktestingToolPanel panel) {
        return panel.template;
    }

    static void notifyChanged(BacktestingToolPanel panel, TemplateChange filter) {
        // Same effect as onTemplateChanged(panel, filter).
        panel.onTemplateChanged(filter);
    }

    static ZippyGroup getZippyGroup(BacktestingToolPanel panel) {
        return panel.zippyGroup;
    }

    static FilterRow findFilterByName(BacktestingToolPanel panel, String columnName) {
        return panel.findFilterByName(columnName);
    }

}

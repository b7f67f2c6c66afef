/*
 * Copies a template into the owning panel's template proxy and makes sure the proxy has a base
 * template. It then refreshes the panel's filters and resizes the window. If no base template was
 * set, a copy of the default one is installed and the window layout is refreshed; otherwise
 * packing is enough.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolTemplate;

import java.util.concurrent.atomic.AtomicBoolean;

class TemplateApplyTask implements Runnable
{
    final BacktestingToolTemplate template;
    final BacktestingToolPanel owner;
    TemplateApplyTask(BacktestingToolPanel owner, BacktestingToolTemplate template) {
        this.owner = owner;
        this.template = template;
    }

    @Override
    public void run()
    {
        boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
        if (!suppressed) {
            // Does nothing once the panel is no longer active, unless layout is suppressed.
            if (!BacktestingToolPanel.getActiveFlag(owner).get()) return;
        }
        if (suppressed) {
            this.template.copyTo(BacktestingToolPanel.getTemplateProxy(owner));
        }
        else if (this.template != null) {
            this.template.copyTo(BacktestingToolPanel.getTemplateProxy(owner));
        }

        // Set only when a default base template is installed below.
        AtomicBoolean refreshFilters = new AtomicBoolean(false);

        if (BacktestingToolPanel.getTemplateProxy(owner).getBaseTemplate() == null)
        {
            BacktestingToolPanel.getTemplateProxy(owner).setBaseTemplate(DefaultTemplates.getInstance().getDefaultTemplate().copy());
            refreshFilters.set(true);
        }

        BacktestingToolPanel.refreshFiltersFor(owner);

        if (refreshFilters.get())
        {
            // A newly installed base template gets a full layout refresh; otherwise pack resizes
            // the window to fit the refreshed filters.
            owner.getWindow().refreshLayout();
        }
        else
        {
            owner.getWindow().pack();
        }
    }
}

/*
 * Resets layout state in two steps: first the layout rule on each page model, then the global
 * order column defaults.
 */
package feature.selector;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jclient.AppContext;
import jclient.PageModel;

import jcolumn.namedef.OrderDefaultColumn;

import trader.common.layoutrule.LayoutRule;
import trader.common.layoutrule.LayoutRules;

/**
 * Applies the default layout rule to every page model and resets the default
 * order columns.
 *
 */
class ResetLayoutAction extends AbstractAction {
    final LayoutMenu owner;

    ResetLayoutAction(LayoutMenu scheme) {
        super();
        owner = scheme;
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        // The page model list and its size are fetched from the application context on every pass,
        // so the loop works on the list as it stands at each step.
        for (int i = 0; i < AppContext.getInstance().getPageModels().size(); i++) {
            PageModel pagemodel = AppContext.getInstance().getPageModels().get(i);
            LayoutRules.apply(LayoutRule.DEFAULT, pagemodel);
        }
        OrderDefaultColumn.resetDefaults();
    }

}

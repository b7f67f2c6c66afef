/*
 * Handles text confirmed with Enter in the panel's contract editor by opening ContractLookup for
 * that text. The lookup is parented to the given window and reports errors through the panel's
 * reporter. Its window id, link group, contract filter and placement come from the panel's tab
 * context.
 */
package feature.performance.portfolio;

import java.awt.Window;

import jclient.ContractLookup;

import elrelin.DialogContext;

import veldaren.contract.ContractEditor;
import veldaren.contract.ContractLinkContext;
import veldaren.contract.ContractTextAction;
import veldaren.wintab.WintabContext;

class PerformanceEditorListener extends ContractTextAction {
    final PerformancePortfolioPanel panel;
    final Window window;

    PerformanceEditorListener(PerformancePortfolioPanel panel, ContractEditor editor, Window window) {
        super(editor);
        this.panel = panel;
        this.window = window;
    }

    @Override
    protected void onText(String selectedText) {
        WintabContext tabContext = PerformancePortfolioPanel.getTabContext(this.panel);
        ContractLookup.show(selectedText, null, true, new DialogContext(this.window, PerformancePortfolioPanel.getErrorReporter(this.panel)), tabContext.getWindowId(), null, tabContext.getLinkGroup(), new ContractLinkContext(tabContext.getContractFilter()), tabContext.getPlacement());
    }
}

/*
 * Dialog for entering a model name and code, with a fixed size and an owner that is unwrapped from
 * a WindowWrapper. A name is valid only if the registry holds it as an account, and a code only if
 * the registry holds it as a symbol.
 */
package feature.portfoliobuilder.ui;

import feature.partitions.Partition;
import feature.backtesting.data.AccountPartitionRegistry;

import jalrotor.models.AbstractModelDialog;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.border.EmptyBorder;

import veldaren.WindowWrapper;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;
import trader.order.entry.FormPanel;

public class ModelDialog extends AbstractModelDialog
{
    /**
     * Registry consulted by both validity checks.
     */
    private AccountPartitionRegistry tradeData;
    /**
     * Partition kept only to be handed back by getTypeData.
     */
    private Partition typeData;

    @Override
    protected String getHeaderText()
    {
        return TimeTagLabels.MODEL_HEADER.text();
    }

    @Override
    protected boolean isResizeAllowed()
    {
        return false;
    }

    public Partition getTypeData()
    {
        return typeData;
    }

    public ModelDialog(Window window, Partition typeData, AccountPartitionRegistry currentData)
    {
        // resolveOwner is static, so it can run inside the super call before any field is set.
        super(resolveOwner(window), TimeTagLabels.MODEL_TITLE.text());
        tradeData = currentData;
        this.typeData = typeData;
        // The layout is built last, after the fields are assigned.
        initLayout();
    }

    private void initLayout()
    {
        obtator.veldaren.FormLayout layout = new obtator.veldaren.FormLayout(2, 5, 10);
        layout.init();
        FormPanel dataPanel = new FormPanel(layout);
        dataPanel.setBorder(new EmptyBorder(10, 10, 5, 10));
        dataPanel.add("Model_name", nameField);
        dataPanel.add("Model_code", codeField);
        setContent((JComponent) dataPanel);
        // pack sets the size before centerOnScreen positions the dialog, so centring uses the
        // final size.
        pack();
        ErrorLog.centerOnScreen(this);
    }

    private static Window resolveOwner(Window owner)
    {
        // Any other owner, including null (instanceof is false for null), passes through
        // unchanged.
        if (owner instanceof WindowWrapper)
        {
            owner = ((WindowWrapper)owner).getWindow();
        }
        return owner;
    }

    @Override
    protected boolean isNameValid(String name)
    {
        return tradeData.containsAccount(name);
    }

    @Override
    protected boolean isCodeValid(String name)
    {
        return tradeData.containsSymbol(name);
    }
}

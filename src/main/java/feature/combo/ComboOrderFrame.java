/*
 * Non-modal base dialog for entering a combo order. Subclasses supply the ratio panel and the
 * config tag, and buildLayout must run before the dialog is shown or refreshed. It stacks the
 * config panel, an optional extra panel, the ratio panel and the OK/Cancel row. OK disables itself
 * and submits the loaded contract info in standard or alternate mode. Cancel saves settings and
 * closes only when the panel agrees.
 */
package feature.combo;

import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import feature.combo.arbitrage.SubmitMode;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.ContractInfo;
import jclient.ContractListener;
import jclient.Refreshable;

import ji18n.Language;

import veldaren.BaseDialog;

import trader.action.TaggedActionHandler;
import trader.common.ComponentUtil;
import trader.common.HelpPage;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import trader.configuration.gui.ConfigPanel;

import obtator.veldaren.WindowTitle;
import obtator.jutils.ExceptionCauses;
import obtator.trader.common.document.DocumentState;
import obtator.trader.common.document.DocumentStateListener;

public abstract class ComboOrderFrame extends BaseDialog implements ContractListener, Refreshable
{
    private ContractInfo contextState;
    private ComboRatioPanel ratioPanel;
    private final ConfigPanel configPanel;
    private final RatioPanelListener dialogListener;
    /**
     * Field initialisers run before the constructor body, so both actions exist by the time
     * buildLayout adds their buttons.
     */
    private final TaggedActionHandler okAction = new CreateOrderAction(this, Language.get("Create_Order"));

    /**
     * Called once from buildLayout; the returned panel is what refresh, stop, cancel and OK all
     * act on.
     */
    protected abstract ComboRatioPanel createPanel(DocumentStateListener state, RatioPanelListener flags);

    protected abstract ActionTag createTag();

    /**
     * Null until buildLayout has run, so refreshPanel and stopPanel fail if called earlier.
     */
    protected ComboRatioPanel getPanel()
    {
        return ratioPanel;
    }

    protected TaggedActionHandler getOkAction()
    {
        return okAction;
    }

    protected TaggedActionHandler getCancelAction()
    {
        return cancelAction;
    }

    /**
     * Null until onLoaded has been called for a contract.
     */
    protected ContractInfo getState()
    {
        return contextState;
    }

    protected ConfigPanel getConfigPanel()
    {
        return configPanel;
    }


    /**
     * Declared after the getters, but it is still set before the constructor body because field
     * initialisers run in declaration order.
     */
    private final TaggedActionHandler cancelAction = new CancelAction(this, TimeTagLabels.CANCEL);

    /**
     * Overridable hook; whatever it returns is placed between the config panel and the ratio
     * panel.
     */
    protected JComponent createExtraPanel()
    {
        return new JPanel();
    }

    public ComboOrderFrame(AppContext session, String s, JFrame parent)
    {
        super(session, s, parent, session.createTitle(new WindowTitle((new StringBuilder()).append(session.getTitlePrefix()).append(" ").toString(), s, "")), false, HelpPage.COMBO_ORDER);

        // createTag is called from the superclass constructor, before subclass fields are set, so
        // an override must not depend on its own instance fields.
        configPanel = new ConfigPanel(createTag());
        dialogListener = new FrameFlagsListener(this, null);

        addWindowListener(new FrameWindowListener(this));

        int state = ComboConfigMgr.mode;

        // Any nonzero ExceptionCauses.count moves ComboConfigMgr.mode off zero, which switches the
        // whole package off its zero-mode paths.
        if (ExceptionCauses.count != 0)
        {
            ComboConfigMgr.mode = ++state;

        }
    }

    /**
     * The panel is stopped before the window is disposed.
     */
    protected void onClose()
    {
        stopPanel();
        dispose();
    }

    @Override
    public void refreshPanel()
    {
        getPanel().refresh();
    }

    @Override
    public void stopPanel()
    {
        getPanel().stop();
    }

    /**
     * The children are added in display order from top to bottom; pack runs last so the window is
     * sized to the refreshed content.
     */
    protected void buildLayout()
    {
        int icount = ComboConfigMgr.mode;

        ratioPanel = createPanel(new FrameStateListener(this), dialogListener);

        ComponentUtil.registerCancelAction((RootPaneContainer) this, (ActionListener) cancelAction);

        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        setContentPane(contentPanel);

        JPanel panelActionHandler = new JPanel();
        panelActionHandler.setLayout(new BoxLayout(panelActionHandler, BoxLayout.X_AXIS));
        panelActionHandler.add(Box.createHorizontalGlue());
        addButtons(panelActionHandler);
        panelActionHandler.add(Box.createHorizontalGlue());

        contentPanel.add(configPanel);
        contentPanel.add(createExtraPanel());
        contentPanel.add(ComponentUtil.createGap());
        contentPanel.add(ratioPanel);
        contentPanel.add(ComponentUtil.createSeparator());
        contentPanel.add(panelActionHandler);
        contentPanel.add(ComponentUtil.createSeparator());

        refreshPanel();
        pack();
        // When the mode is already nonzero, ExceptionCauses.count is incremented.
        if (icount != 0)
        {
            int w = ExceptionCauses.count;
            icount = ++w;
            ExceptionCauses.count = w;
        }
    }

    protected void addButtons(JPanel jpanel)
    {
        jpanel.add(okAction.createButton());
        jpanel.add(ComponentUtil.createGap());
        jpanel.add(cancelAction.createButton());
    }

    protected void onCancel()
    {
        // Settings are saved even when the panel then refuses to close.
        configPanel.saveSettings();

        if(ComboConfigMgr.mode==0)
        {
            if (!ratioPanel.canClose())
                return;
        }
        onClose();
    }

    public void onOK()
    {
        // OK stays disabled until updateOkState sees a valid document state again.
        okAction.setEnabled(false);
        ratioPanel.submit(contextState, ratioPanel.isAlternate() ? SubmitMode.ALTERNATE : SubmitMode.STANDARD);
    }

    /**
     * Only the contract info is stored on the calling thread; the panel work is handed to the
     * Swing event thread.
     */
    @Override
    public void onLoaded(MarketDataContract contract, ContractInfo info, ClientContext clientcontext)
    {
        contextState = info;
        SwingUtilities.invokeLater(new ContractLoadedTask(this, contract));
    }

    protected void updateOkState(DocumentState state)
    {
        okAction.setEnabled(state.isValid());
    }

    /**
     * Static accessors let the package's helper listeners and actions reach the private fields.
     */
    static ComboRatioPanel getRatioPanel(ComboOrderFrame comboorderframe)
    {
        return comboorderframe.ratioPanel;
    }

    static TaggedActionHandler getOkActionOf(ComboOrderFrame comboorderframe)
    {
        return comboorderframe.okAction;
    }

    static ConfigPanel getConfigPanelOf(ComboOrderFrame comboorderframe)
    {
        return comboorderframe.configPanel;
    }
}

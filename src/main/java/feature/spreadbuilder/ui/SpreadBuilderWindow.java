/*
 * Opens spread-builder tabs, either as a new tab in a given multi-tab frame or in a frame found or
 * created through a secondary window slot chosen by the selection's window group and frame host.
 * Each path builds or reuses a SpreadBuilderState whose view is the tab. It decorates the frame
 * through configureTab, loads contracts or legs into the state, then brings the frame to the
 * front. The static SpreadBuilderSidecarLayout.suppressed flag changes the null fallbacks, whether
 * existing legs are replaced and whether visibility is checked. Delayed and follow-up work is
 * handed to task and callback objects that receive this window.
 */
package feature.spreadbuilder.ui;

import feature.spreadbuilder.OptionSpreadContent;
import feature.spreadbuilder.SpreadBuilderState;

import java.awt.Dimension;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import jclient.ClientFrame;
import jclient.MarketDataContract;
import jclient.FrameDecorator;

import jfix.InstrumentDetails;
import jfix.OrderSide;

import pelbetec.selection.SelectionContext;

import belvalio.WindowGroup;

import jutils.ErrorLog;

import trader.common.GroupMenuButton;
import trader.common.SecondaryWindowSlot;
import trader.common.cheatsheet.TabCheatSheetButton;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import trader.constrained.ConstrainedWindowBase;
import trader.constrained.ContractWindowHandler;
import trader.tab.FrameHost;
import trader.tab.MultiTabFrame;
import trader.tab.TabPlacement;
import trader.workspace.predefined.PredefinedLayout;

import obtator.jutils.CollectionUtils;
import obtator.jutils.thread.Scheduler;

public class SpreadBuilderWindow extends ConstrainedWindowBase implements ContractWindowHandler
{
    public static final String TITLE = "Spread Builder";
    public static final String HIDE_CHAIN_BUTTON = "HideChainButton";
    /**
     * Filled lazily by getDefaultSize and shared by all instances.
     */
    private static Dimension defaultSize;

    @Override
    public void restoreWindow(final int settingId, final boolean supressOptions)
    {
        // The restorer receives this window; the options flag plays no part here.
        restoreFromSetting(settingId, "Spread Builder", new WindowRestorer(this));
    }

    @Override
    public String getWindowTitle()
    {
        return "Spread Builder";
    }

    @Override
    protected ActionTag getActionTag()
    {
        return TimeTagLabels.Eob;
    }

    @Override
    protected boolean isDefaultVisible()
    {
        return false;
    }

    @Override
    protected boolean acceptsFrame(final ClientFrame clientFrame)
    {
        // With the flag clear, only a MultiTabFrame that already has a SpreadBuilderView is
        // accepted. With it set, any MultiTabFrame is accepted.
        boolean accepted = clientFrame instanceof MultiTabFrame;
        if (!SpreadBuilderSidecarLayout.suppressed)
        {
            if (!accepted)
            {
                return false;
            }
            accepted = ((MultiTabFrame)clientFrame).hasView(SpreadBuilderView.class);
        }
        return accepted;
    }

    public void openInTab(final MultiTabFrame multiTabFrame, final OptionSpreadContent optionSpreadContent)
    {
        // The state builds its own view from the content. The view is added and the frame's tabs
        // are set up and refreshed before attachTo, configureTab and onAttached run, so those
        // steps see the tab already in place.
        final SpreadBuilderState spreadBuilderState = new SpreadBuilderState(optionSpreadContent);
        final SpreadBuilderView spreadBuilderView = spreadBuilderState.getView();
        multiTabFrame.addTab(spreadBuilderView, TabPlacement.DEFAULT);
        multiTabFrame.applyTabSettings(spreadBuilderView.getTabSettings());
        multiTabFrame.refreshTabs();
        spreadBuilderView.attachTo(multiTabFrame);
        this.configureTab(multiTabFrame, spreadBuilderView.getDescription());
        spreadBuilderView.onAttached(multiTabFrame);
        // A RefreshTask for the new state is scheduled with a delay of 3000.
        Scheduler.schedule(3000, new RefreshTask(this, spreadBuilderState));
    }

    private void configureTab(final MultiTabFrame multiTabFrame, final String description)
    {
        FrameDecorator.decorate(multiTabFrame);
        // The status text is cleared, the time tag is set to HH, and the cheat-sheet button shows
        // the view's description.
        multiTabFrame.setStatusText("");
        multiTabFrame.setTimeTag(TimeTagLabels.HH);
        TabCheatSheetButton.install(multiTabFrame, description);
    }

    @Override
    public void showForContract(final MarketDataContract contract, final SelectionContext selection)
    {
        // Both option flags are false and there is no instrument list.
        this.showForSelectionWithList(contract, selection, false, false, null);
    }

    public void showForSelection(final MarketDataContract contract, final SelectionContext selection, final boolean primaryOption, final boolean secondaryOption)
    {
        this.showForSelectionWithList(contract, selection, primaryOption, secondaryOption, null);
    }

    public void showForSelectionWithList(final MarketDataContract contract, final SelectionContext selection, final boolean primaryOption, final boolean secondaryOption, final List<MarketDataContract> list)
    {
        // With the flag set, the selection's group is used as it is. Otherwise a null selection or
        // a null group falls back to GROUP_NONE.
        WindowGroup group;
        if (SpreadBuilderSidecarLayout.suppressed)
        {
            group = selection.getWindowGroup();
        }
        else if (selection == null || selection.getWindowGroup() == null)
        {
            group = WindowGroup.GROUP_NONE;
        }
        else
        {
            group = selection.getWindowGroup();
        }
        final WindowGroup windowGroup = group;
        // The frame host is FrameHost.DEFAULT only when the flag is clear and there is no
        // selection.
        final FrameHost viewerKind = (!SpreadBuilderSidecarLayout.suppressed && selection == null) ? FrameHost.DEFAULT : selection.getFrameHost();
        final SecondaryWindowSlot slot = this.findWindowSlot(windowGroup, null, viewerKind);
        // With no slot there is nothing to show, so the call ends without any change.
        if (slot == null)
        {
            return;
        }
        boolean created = false;
        // A detached slot gets a new frame. The content carries the two option flags. One
        // AtomicBoolean and one value holder are shared by TabReadyTask and TabCallback, which
        // also get the same viewer kind, so the two tasks see each other's state.
        if (!SpreadBuilderSidecarLayout.suppressed && slot.isDetached())
        {
            final OptionSpreadContent optionSpreadContent = new OptionSpreadContent();
            optionSpreadContent.setSecondaryOption(secondaryOption);
            optionSpreadContent.setPrimaryOption(primaryOption);
            final AtomicBoolean atomicBoolean = new AtomicBoolean();
            final jutils.ValueHolder holder = new jutils.ValueHolder<>();
            final SpreadBuilderView spreadBuilderView = new SpreadBuilderState(optionSpreadContent, new TabReadyTask(this, holder, viewerKind, atomicBoolean)).getView();
            final MultiTabFrame newFrame = this.createFrame(slot, "Spread Builder", spreadBuilderView, new TabCallback(this, atomicBoolean, viewerKind, holder), null, getDefaultSize());
            newFrame.addHeaderButton(new GroupMenuButton(newFrame, windowGroup, false));
            newFrame.setWindowGroup(windowGroup);
            this.configureTab(newFrame, spreadBuilderView.getDescription());
            created = true;
        }
        // The frame's first tab is taken to be the builder, so index 0 must hold a
        // SpreadBuilderView.
        final MultiTabFrame multiTabFrame = (MultiTabFrame)slot.getFrame();
        final SpreadBuilderState state = ((SpreadBuilderView)multiTabFrame.getTabViews().itemAt(0)).getState();
        final OptionSpreadContent orMakeContent = state.getOrMakeContent();
        // The single given contract becomes the content's whole contract list.
        final List<MarketDataContract> contracts = ErrorLog.listOf(new MarketDataContract[] { contract });
        orMakeContent.setContracts(contracts);
        // an existing builder gets its legs replaced by the given contracts
        if (SpreadBuilderSidecarLayout.suppressed || (!created && !CollectionUtils.isNullOrEmpty((Collection)list)))
        {
            state.clearLegs();
            addInstrumentsToContent(list, state);
        }
        // The task learns whether the frame was just created and receives the list and the state.
        final TabRefreshTask tabRefreshTask = new TabRefreshTask(this, viewerKind, multiTabFrame, created, list, state);
        // With the flag set, shown is whether the slot is detached. Otherwise contracts are loaded
        // only into a frame that already existed, and shown becomes the frame's real visibility.
        // Example: a newly created frame gives created true and shown true from the slot, and it
        // is then re-read from isVisible().
        boolean shown = slot.isDetached();
        if (!SpreadBuilderSidecarLayout.suppressed)
        {
            if (!shown)
            {
                state.loadContracts(contracts, secondaryOption, tabRefreshTask);
            }
            shown = multiTabFrame.isVisible();
        }
        if (!shown)
        {
            multiTabFrame.setVisible(true);
        }
        multiTabFrame.toFront();
    }

    /**
     * With the flag clear, every contract is added: those with LEG instrument details become legs
     * with the default side and selection, and the rest become contracts. Example: [A (LEG), B]
     * gives addLeg(A), then addContract(B). With the flag set, only the first element is added, as
     * a contract, and the loop stops.
     */
    private static void addInstrumentsToContent(final List<MarketDataContract> list, final SpreadBuilderState spreadBuilderState)
    {
        for (final MarketDataContract contract : list)
        {
            if (!SpreadBuilderSidecarLayout.suppressed)
            {
                if (contract.getInstrumentDetails() != InstrumentDetails.LEG)
                {
                    spreadBuilderState.addContract(contract);
                }
                else
                {
                    spreadBuilderState.addLeg(contract, OrderSide.DEFAULT, SelectionContext.DEFAULT);
                }
                continue;
            }
            spreadBuilderState.addContract(contract);
            break;
        }
    }
    
    /**
     * Built once from the predefined layout's default width and height when the flag is clear, and
     * the same Dimension is returned on later calls. With the flag set, whatever is stored is
     * returned, which is null until it is filled.
     */
    public static Dimension getDefaultSize()
    {
        if (!SpreadBuilderSidecarLayout.suppressed && SpreadBuilderWindow.defaultSize == null)
        {
            SpreadBuilderWindow.defaultSize = new Dimension(PredefinedLayout.getDefaultWidth(), PredefinedLayout.getDefaultHeight());
        }
        return SpreadBuilderWindow.defaultSize;
    }
    
    public void showContent(final SpreadBuilderState spreadBuilderState, final SelectionContext selection)
    {
        WindowGroup group = selection.getWindowGroup();
        if (!SpreadBuilderSidecarLayout.suppressed)
        {
            // With the flag clear, a null group falls back to GROUP_NONE.
            group = (group != null) ? selection.getWindowGroup() : WindowGroup.GROUP_NONE;
        }
        final WindowGroup windowGroup = group;
        final SecondaryWindowSlot slot = this.findWindowSlot(windowGroup, null, selection.getFrameHost());
        if (!SpreadBuilderSidecarLayout.suppressed && slot == null)
        {
            return;
        }
        // A detached slot gets a new frame around the given state's view, with a
        // SelectionTabCallback for this selection. An attached slot has its existing frame
        // activated in the selection's frame host.
        if (slot.isDetached())
        {
            final SpreadBuilderView spreadBuilderView = spreadBuilderState.getView();
            final MultiTabFrame newFrame = this.createFrame(slot, "Spread Builder", spreadBuilderView, new SelectionTabCallback(this, selection), null, getDefaultSize());
            newFrame.setWindowGroup(windowGroup);
            newFrame.addHeaderButton(new GroupMenuButton(newFrame, windowGroup, false));
            this.configureTab(newFrame, spreadBuilderView.getDescription());
            if (SpreadBuilderSidecarLayout.suppressed)
            {
                selection.getFrameHost().activate(slot.getFrame(), false);
            }
        }
        else
        {
            selection.getFrameHost().activate(slot.getFrame(), false);
        }
        final MultiTabFrame multiTabFrame = (MultiTabFrame)slot.getFrame();
        // Only the flag-clear path checks visibility before showing the frame.
        if (!SpreadBuilderSidecarLayout.suppressed && !multiTabFrame.isVisible())
        {
            multiTabFrame.setVisible(true);
        }
        multiTabFrame.toFront();
    }
    
    static void addInstrumentsDirect(final List list, final SpreadBuilderState spreadBuilderState) {
        addInstrumentsToContent(list, spreadBuilderState);
    }
}

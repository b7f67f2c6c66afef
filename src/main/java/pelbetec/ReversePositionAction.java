/*
 * Defines a trading-mode hotkey action that reverses positions. It holds three settings: whether
 * to transmit at once, a reverse percentage that starts at 100, and which positions to reverse,
 * which starts as ALL. On activation the action passes itself, with these settings, to a new
 * ReversePositionOperation. Visibility, enablement and the display name all start from whether
 * reversing is enabled or overridden in the config. createPanel prepares the shared
 * ReversePositionPanel for this action, so it has to run before validatePanel applies that panel.
 */
package pelbetec;

import java.awt.Component;

import javax.swing.JPanel;

import jclient.ApplicationMode;
import jclient.AppContext;

import pelbetec.order.PositionType;
import pelbetec.order.ReversePositionPanel;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionGroups;
import pelbetec.selection.SelectionRules;

import trader.common.PopupException;
import trader.common.action.ActionDescriptor;
import trader.common.tag.ActionTag;
import trader.common.tag.GlobalResorces;

public class ReversePositionAction extends HotkeyAction
    implements SelectionFilter {

    public static final ActionTag reverseTag = GlobalResorces.REVERSE_POSITION;
    public static final ActionDescriptor reverseAction =
            new trader.common.action.ActionDescriptor( ReversePositionAction.class, reverseTag);
    
    private static final long serialVersionUID = 1L;
    
    private boolean transmitInstantaneously = false;
    /**
     * Stored exactly as passed to setReversePercent; the default of 100 holds until a caller
     * changes it.
     */
    private int reversePercent = 100;
    /**
     * Selects which positions are reversed. Under type-based reversing, NONE stops isEnabledFor
     * from returning its early true. getDisplayName has its own labels only for ALL and SELECTED.
     */
    private PositionType reversePositionType = PositionType.ALL;
        
    @Override
    public boolean isTransmitInstantaneously() {
        return transmitInstantaneously;
    }
    
    public PositionType getReversePositionType() {
        return reversePositionType;
    }
    
    public int getReversePercent() {
        return reversePercent;
    }
    
    @Override
    public boolean canReverse()
    {
        // Either flag is enough; getDisplayName and isEnabledFor start from the same test.
        return(getConfig().isReverseEnabled()
                || getConfig().isReverseOverrideEnabled());
    }
    
    @Override
    public void setTransmitInstantaneously(boolean transmitInstantaneously) {
        this.transmitInstantaneously = transmitInstantaneously;
    }
    
    public void setReversePositionType(PositionType reversePositionType) {
        this.reversePositionType = reversePositionType;
    }
    
    public void setReversePercent(int reversePercent) {
        this.reversePercent = reversePercent;
    }

    public ReversePositionAction() {
        super(reverseTag, reverseTag, ApplicationMode.TRADING);
    }

    @Override
    public void onActivate(AppContext appContext, java.awt.Component component) throws ActionException {
        // Each activation builds a fresh operation and hands it this action, so it sees the
        // settings as they stand at that moment.
        runOperation(component, new ReversePositionOperation(this));
    }

    @Override
    public String getDisplayName() {
        if(getConfig().isReverseEnabled()
                || getConfig().isReverseOverrideEnabled())
        {
            // With reversing on, ALL and SELECTED get their own labels. NONE and any other type
            // fall through to the generic REVERSE_POSITION text, which is also used when reversing
            // is off.
            if(getReversePositionType() == PositionType.ALL) {
                return GlobalResorces.REVERSE_ALL_POSITIONS.getDisplayText();
            }         
            if(getReversePositionType() == PositionType.SELECTED) {
                return GlobalResorces.REVERSE_SELECTED_POSITIONS.getDisplayText();
            }
        }
        return GlobalResorces.REVERSE_POSITION.getDisplayText();
    }

    @Override
    public boolean isVisibleFor(Selection selection) {
        // Hidden where the selection's context cannot create orders; otherwise visibility follows
        // isEnabledFor exactly.
        if(!selection.getContext().canCreateOrders()) {
            return false;
        }
        return isEnabledFor(selection);
    }

    @Override
    public boolean isEnabledFor(Selection selection) {
        SelectedItem[] items = selection.getItems();

        // Outcomes: with reversing off, the selection rule decides. With it enabled but not
        // type-based, the selection rule also decides. With type-based reversing and type NONE,
        // the method returns false, because !reversible is then false.
        boolean reversible = getConfig().isReverseEnabled()
                || getConfig().isReverseOverrideEnabled();
        if(reversible) {
            // From here on, reversible means type-based reversing is configured, not just that
            // reversing is enabled.
            reversible = getConfig().getTradingSettings().isReverseByType();

            // A blocked reverse disables the action outright, but this check only applies when
            // type-based reversing is on.
            if(reversible && getConfig().isReverseBlocked())
                return false;

            // Example: reversing enabled, by type, not blocked, type ALL. The method returns true
            // without looking at the selected items, even for an empty selection.
            if(reversible && reversePositionType != PositionType.NONE)
                return true;
        }

        // without type based reversing the selection rule decides
        return
          !reversible
          &&
          SelectionGroups.matches(items, SelectionRules.REVERSE_POSITION);
    }

    @Override
    public JPanel createPanel(int mode) {
        // The panel is one static instance. Each call re-initialises it with this action and the
        // given mode, so it reflects whichever action created it last.
        ReversePositionPanel.instance.init(
          mode,
          this);
        return ReversePositionPanel.instance;
    }

    @Override
    public boolean validatePanel(JPanel panel) throws PopupException {
        // The panel must be the ReversePositionPanel from createPanel; any other JPanel fails the
        // cast with ClassCastException. The boolean from apply is returned as the validation
        // result.
        return ((ReversePositionPanel)panel).apply();
    }
}

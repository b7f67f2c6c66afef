/*
 * Describes a chart action by a numeric key plus transient name, command, icons, tooltip and mode
 * settings, set through chained setters, and turns it into a command action or toolbar button.
 * Only the key survives serialization: readResolve swaps a read copy for the action the client
 * registry holds under that key. createToolbarComponent needs the action usable, that is enabled
 * with an icon, has the factory build it, creates the button and then applies the disabled icon.
 */
package cybezo.settings;

import javax.swing.AbstractButton;

import jclient.ApplicationMode;
import jclient.ClientContext;
import jclient.ModeRestricted;

import ji18n.Language;

import jtoolbar.ToolbarComponent;

import jutils.ErrorLog;

import jxmlable.DontObfuscate;
import jxmlable.IReadResolvable;

import trader.action.BaseAction;
import trader.action.CommandAction;
import trader.common.IconResource;
import trader.common.tag.TextTag;

public class ChartAction implements IReadResolvable, DontObfuscate, ModeRestricted {

    private static final long serialVersionUID = 1L;
    /**
     * The only non-transient field, so it alone identifies the action after reading.
     */
    private int m_key;


    private transient String name;
    private transient String command;
    private transient IconResource icon;
    private transient String tooltip;
    private transient boolean visible;
    private transient boolean enabled=true;
    private transient IconResource disabledIcon;
    private transient ApplicationMode requiredMode = ApplicationMode.FINANCIAL_DATA;

    public final int getKey() {
        return m_key;
    }

    public final String getName() {
        return name;
    }

    public final String getCommand() {
        return command;
    }

    public final IconResource getIcon() {
        return icon;
    }

    public final String getTooltip() {
        return tooltip != null ? tooltip : name;
    }

    public final boolean isVisible() {
        return visible;
    }
    
    public boolean isCheckable() {
        return false;
    }

    protected ChartAction() {
    }

    public ChartAction(int key_) {
        m_key = key_;
    }


    public ChartAction setNameFromTag(TextTag tag) {
        name = tag.getText();
        return this;
    }


    public ChartAction setName(String name_) {
        name = name_;
        return this;
    }


    public ChartAction setTooltip(String tooltip_) {
        tooltip = tooltip_;
        return this;
    }

    public ChartAction setIcon(IconResource icon_) {
        icon = icon_;
        return this;
    }

    public ChartAction setDisabledIcon(IconResource icon_) {
        disabledIcon = icon_;
        return this;
    }
    public ChartAction setCommand(String command_) {
        command = command_;
        return this;
    }
    
    public ChartAction setVisible(boolean isVisible) {
        visible = isVisible;
        return this;
    }

    public ChartAction setTradingMode() {
        // The default requirement is financial data; this switches it to trading.
        requiredMode = ApplicationMode.TRADING;
        return this;
    }


    public ChartAction disable() {
        enabled = false;
        return this;
    }

    @Override
    public final ApplicationMode requiredMode() {
        return requiredMode;
    }
    public boolean isUsable() {
        // An action without an icon counts as unusable even when enabled, so
        // createToolbarComponent returns null for it.
        return enabled && icon != null;
    }

    @Override
    public String toString() {
        // A null or empty name gives an empty string instead of being translated.
        return ErrorLog.isNotEmpty(name) ? Language.translate(name) : "";
    }

    public CommandAction createAction(Object clientObjectOrNull) {
        // Without a command nothing can be built; with an icon the action also gets the tooltip,
        // without one both icon and tooltip are null.
        if (command == null) {
            return null;
        } else if ( icon != null) {
            return new CommandAction(clientObjectOrNull, name, icon, command, getTooltip(), null, false );
        } else {
            return new CommandAction(clientObjectOrNull, name, null, command, null, null, false );
        }

    }


    public ToolbarComponent createToolbarComponent(ChartActionFactory fact) {
        // Stays null when the action is unusable or the factory builds no action.
        ToolbarComponent retVal = null;
        if (isUsable()) {
            CommandAction builtAction = fact.buildAction(this);
            if (builtAction != null) {
                retVal = toToolbarComponent((BaseAction) builtAction);
            }
        }
        return retVal;
    }

    public ToolbarComponent toToolbarComponent(BaseAction xact) {
        ToolbarComponent retVal = xact.createButton();
        applyDisabledIcon(retVal);
        return retVal;
    }

    public boolean matchesAction(CommandAction action) {
        // Commands are compared by value; an action with no command never matches.
        return command != null ? command.equals(action.getActionCommand()) : false;
    }

    @Override
    public Object readResolve() {
        // Replaces the copy just read with the action the registry holds for m_key.
        return ClientContext.chartActions.getAction(m_key);
    }

    /** Sets the disabled icon on the button, or on the menu item when there is no button. */
    private void applyDisabledIcon(ToolbarComponent theAction) {
        // The button takes precedence: the menu item gets the disabled icon only when there is no
        // button.
        if (disabledIcon != null) {
            AbstractButton xb = theAction.getButton();
            if (xb != null) {
                theAction.getButton().setDisabledIcon(disabledIcon.toIcon());
                return;
            } else {
                xb = theAction.getMenuItem();
            }
            if ( xb != null) {
                theAction.getMenuItem().setDisabledIcon(disabledIcon.toIcon());
            
            }
        }
    }


}

/*
 * Checked exception for bad user input. It carries a message, a data object (usually the component
 * or focus target where the input went wrong) and an optional feature popup. The factories build
 * the message from a localized key, an action tag, or a formatted invalid-field or invalid-value
 * template. show and showAt both first move focus to the data, revealing it inside tabbed panes or
 * collapsible containers when it is hidden. They then present the message: show always uses the
 * error dialog, while showAt prefers a balloon beside an edit field, then the feature popup, then
 * the error dialog.
 */
package trader.common;

import feature.popup.FeaturePopup;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import feature.integratedticket.TicketPanel;

import feature.popup.FeaturePopupDialog;

import feature.ui.CollapsibleContainer;

import feature.ui.popup.BalloonPopup;

import norrivio.components.AttributeField;

import jclient.AppContext;

import ji18n.Language;

import veldaren.EditField;
import veldaren.LabeledField;

import jutils.ErrorLog;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import trader.order.entry.FocusTarget;

/**
 * Exception for invalid user input that can point at the component where it occurred
 */
public class PopupException extends Exception {

    /**
     * Set by the constructors to the component, which may be null; setData can replace it with any
     * object, such as a FocusTarget.
     */
    private Object data;
    /**
     * Read only by showAt; stays null unless setPopup is called.
     */
    private FeaturePopup popup;

    public final Object getData() {
        return data;
    }

    public final String getMessageText() {
        return getMessage();
    }

    public final FeaturePopup getPopup() {
        return popup;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setPopup(FeaturePopup popup) {
        this.popup = popup;
    }

    private static AppContext getSettings() {
        return AppContext.getInstance();
    }

    /**
     * Constructors without a component leave data null, so focusing does nothing and dialogs get
     * no parent from data.
     */
    public PopupException(ActionTag textId) {
        this(textId.getText(), null);
    }

    public PopupException(ActionTag textId, Component comp) {
        this(textId.getText(), comp);
    }

    public PopupException(String message) {
        this(message, null);
    }

    public PopupException(String message, Component comp) {
        super(message);
        this.data = comp;

    }

    public static PopupException fromKey(String key) {
        return new PopupException(Language.get(key));
    }

    public static PopupException fromTag(ActionTag textId) {
        return new PopupException(textId);
    }

    public static PopupException withComponent(String key, JComponent comp) {
        return new PopupException(Language.get(key), comp);
    }

    /**
     * The message names the field by its localized label key, and the field becomes the data, so
     * show focuses it.
     */
    public static PopupException fromInput(LabeledField input) {
        return new PopupException(
                TimeTagLabels.INVALID_FIELD.format(new String[]{ Language.get(input.getLabelKey()) }),
                input);
    }

    /**
     * message is put into the invalid-value template as given, not looked up as a key.
     */
    public static PopupException forComponent(String message, JComponent comp) {
        return new PopupException(TimeTagLabels.INVALID_VALUE.format(new String[]{ message }), comp);
    }

    public final void show() {
        // Focus comes first so the user lands on the field. If data is not a Component, the
        // message is shown without a parent component.
        focusTarget();

        ErrorLog.showError(data instanceof Component ? (Component) data : null, getMessageText());
    }

    public final void showAt(Component content) {
        focusTarget();

        // The balloon path needs data that is an AttributeField or EditField inside a
        // RootPaneContainer that is itself a Component; any other case falls through to the popup
        // or dialog handling.
        if (this.getData() instanceof Component) {
            Component comp = (Component) getData();
            if (comp instanceof AttributeField || comp instanceof EditField) {
                RootPaneContainer rpc = (RootPaneContainer) SwingUtilities.getAncestorOfClass(RootPaneContainer.class, comp);

                if (rpc instanceof Component) {
                    // Converts the field's location from its parent's coordinates into the
                    // container's, then moves it 20 pixels right. For example, a field at (50, 30)
                    // in a panel placed at (10, 100) ends up at (80, 130).
                    Point p = SwingUtilities.convertPoint(comp.getParent(), comp.getLocation(), (Component) rpc);
                    int arrowDirecton = 20;
                    p.x += arrowDirecton;

                    (new BalloonPopup(rpc, (Component) rpc,
                            BalloonPopup.formatText(
                                    this.getLocalizedMessage(),
                                    1.2F),
                            p, false, computeSide(rpc.getLayeredPane(), p), 0, true, true))
                            .show(100, 5000);
                    return;
                }

            }
        }

        // With a popup set, simple mode still gets the plain error dialog, and the popup dialog is
        // used only when the feature flags enable popups. With no popup, or popups disabled, the
        // code falls through to the error dialog below.
        if (this.popup != null) {
            if (getSettings().isSimpleMode()) {
                ErrorLog.showError(content, getMessageText());
                return;
            }
            if (getSettings().getFeatures().isPopupEnabled()) {
                FeaturePopupDialog.show(content, popup);
                return;
            }
        }

        ErrorLog.showError(content, getMessageText());
    }

    private int computeSide(Container container, Point screenLoc) {
        // Returns 4 when the point lies in the right half of the container and 5 otherwise. With
        // width 400, x = 250 gives 4 and x = 200 gives 5.
        return screenLoc.x > container.getWidth() / 2 ? 4 : 5;
    }

    /**
     * Invoke the data as component and have it get focus for correcting the exception
     */
    protected void focusTarget() {
        Object data = getData();
        if (data instanceof Component) {
            Component comp = (Component) data;
            // A component that is not showing is revealed first, so it is on screen when focus is
            // requested.
            if (!comp.isShowing())
                revealComponent(comp);

            // in correct tabbed pane, focus component
            comp.requestFocus();
        } else if (data instanceof FocusTarget) {
            // A focus target moves focus itself; any other data, including null, is ignored.
            FocusTarget oe = (FocusTarget) getData();
            oe.focus();
        }
    }

    public static void revealComponent(Component comp) {
    	// activate each level of container as applicable: walk up to find the parent tab control
        Container parent = comp.getParent();
        // Climbs one ancestor at a time and selects each tab that holds the current ancestor. It
        // stops once the component shows, at the first collapsible container after expanding it,
        // or at a ticket panel.
        while ( parent != null) {
            if (parent.getParent() instanceof JTabbedPane) {
                JTabbedPane tabPane = (JTabbedPane) parent.getParent();
                tabPane.setSelectedComponent(parent);
                // If the component is still hidden, the climb goes on through outer tabbed panes.
                if (comp.isShowing())
                    break;
            }
            if ( parent.getParent() instanceof CollapsibleContainer)
            {
            	CollapsibleContainer cw = (CollapsibleContainer)parent.getParent();
            	cw.getController().setExpanded(true);
            	break;
            }
            if ( parent instanceof TicketPanel)
            	break;

            parent = parent.getParent();
        }

        // parent ends up null only when the climb ran past the top without any break, so this case
        // is logged rather than thrown.
        if ( parent == null) {
        	ErrorLog.log("can't locate tab control: " + comp.getClass());
        }
    }
}

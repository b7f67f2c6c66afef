/*
 * Builds an undecorated popup window sized to a DemoPopup's image, with a close icon at the top
 * right and a row of buttons along the bottom. The cancel button is always shown. The open-URL
 * button is shown only when the application context reports an active trading state. The root pane
 * is replaced by a PopupRootPane, and two static accessors let the package's action classes read
 * the popup and the context.
 */
package feature.demo;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.border.EmptyBorder;

import jclient.AppContext;

import veldaren.BaseDialog;
import veldaren.ButtonGroup;

import trader.common.tag.TimeTagLabels;

import obtator.jutils.ExceptionCauses;
import obtator.trader.common.BaseUICommon;
import obtator.trader.common.Icons;

@SuppressWarnings("javadoc")
public class DemoPopupDialog extends BaseDialog {
    private final DemoPopup popup;

    public DemoPopupDialog(Dialog parent, DemoPopup popup) {
        super(parent, "", false, BaseUICommon.WindowType.FIND_BETTER_PARENT);
        this.popup = popup;
        buildLayout();
    }

    public DemoPopupDialog(Frame parent, DemoPopup popup) {
        super(parent, "", false, BaseUICommon.WindowType.FIND_BETTER_PARENT);
        this.popup = popup;
        buildLayout();
    }

    private void buildLayout() {
        JPanel mainPanel, buttonPanel;
        Box closeBar;
        ButtonGroup buttonGroup;

        // make the content pane transparent
        ((JComponent)getContentPane()).setOpaque(false);
        // setUndecorated only works before the dialog is displayable, so it must stay ahead of the
        // pack() call below.
        setUndecorated(true);
        // The preferred size is the popup image's pixel width and height, so pack() yields a
        // window that matches the image.
        setPreferredSize(new Dimension(popup.getImage().getWidth(null), popup.getImage().getHeight(null)));

        closeBar = new Box(BoxLayout.X_AXIS);
        // The 8-pixel top and 5-pixel right insets keep the close cross off the window's corner.
        closeBar.setBorder(BorderFactory.createEmptyBorder(8, 0, 0, 5));
        closeBar.setOpaque(false);
        closeBar.setAlignmentY(JComponent.TOP_ALIGNMENT);
        IconButton closeCross = new IconButton(this, new CloseIconAction(this),
            Icons.CLOSE_ICON);
        // The glue added before the icon pushes it to the right end of the bar.
        closeBar.add(Box.createHorizontalGlue());
        closeBar.add(closeCross);

        mainPanel = new JPanel();
        mainPanel.setOpaque(false);
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        buttonPanel = new JPanel();
        buttonPanel.setOpaque(false);
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        buttonPanel.setBorder(new EmptyBorder(0, 0, 10, 5));

        // Both buttons are always created, but the open-URL button is added to the panel only in
        // the trading-state branch below.
        final PopupButton cancelButton = new PopupButton(this, new CancelAction(DemoPopupDialog.this),
                                                         TimeTagLabels.CANCEL.text());
        final PopupButton openUrlButton = new PopupButton(this, new OpenUrlAction(DemoPopupDialog.this),
                                                          popup.buttonText().text());

        buttonPanel.add(cancelButton);
        // For this one popup, a 50-pixel strut follows the cancel button. In the right-aligned row
        // it sits between cancel and the open-URL button when that button is shown.
        if (popup == DemoPopup.IBISV_TRADING_ANNOUNCEMENT) {
            JComponent strut = (JComponent)Box.createHorizontalStrut(50);
            strut.setOpaque(false);
            buttonPanel.add(strut);
        }

        mainPanel.add(buttonPanel);

        buttonGroup = new ButtonGroup();
        buttonGroup.add(cancelButton);

        // The null check comes before isActive. With no trading state, or an inactive one, only
        // the cancel button appears.
        if(context().tradingState() != null && context().tradingState().isActive()) {
            buttonPanel.add(openUrlButton);
            buttonGroup.add(openUrlButton);
        }
        buttonGroup.finish();

        JPanel content = new JPanel();
        content.setOpaque(false);
        content.setLayout(new BorderLayout());
        // The close bar goes NORTH and the buttons go SOUTH, with nothing in the centre, so the
        // buttons sit along the bottom edge.
        content.add(closeBar, BorderLayout.NORTH);
        content.add(mainPanel, BorderLayout.SOUTH);
        add(content);
        pack();

        ExceptionCauses.track(this);
    }
  
    @Override
    protected JRootPane createRootPane() {
        return new PopupRootPane(this);
    }
    
    /**
     * Package-level accessor to the private popup field, used by OpenUrlAction.
     */
    static DemoPopup popupOf(DemoPopupDialog instance) {
        return instance.popup;
    }
    
    static AppContext getSession() {
        return context();
    }
}

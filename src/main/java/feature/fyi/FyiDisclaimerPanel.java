/*
 * Builds an expandable sidecar section for a notification's disclaimer. It holds a header status
 * label, the disclaimer as wrapped read-only text, and a button that runs
 * MarkDisclaimerReadAction. The starting label, font, button, expand control and expanded state
 * follow whether the disclaimer is already reviewed, and flowFlag inverts some of these choices.
 * onDisclaimerReviewed later switches the panel to the reviewed look. During expansion,
 * updateExpansion keeps the sidecar container's height in step with each step, and
 * onConstraintsUpdateFinished refreshes the sidecar layout once the update is done.
 */
package feature.fyi;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import veldaren.ExpandablePanel;
import veldaren.ConditionalExpansionModel;
import veldaren.plaf.BaseColumnStyle;

import org.jfree.ui.tabbedui.VerticalLayout;

import trader.common.tag.TimeTagLabels;

class FyiDisclaimerPanel extends ExpandablePanel {
    final NotificationPanel sidecar;
    private final JLabel statusLabel;
    private final JPanel actionPanel;
    
    FyiDisclaimerPanel(final NotificationPanel sidecar, final Font font) {
        super(
            new ConditionalExpansionModel(
                    ! NotificationPanel.getNotification(sidecar).getDisclaimer().isReviewed()
            ),
            FYINotificationsSidecarWindow.FYIExpandableSchema.DISCLAIMER,
            font
        );
        // flowFlag is read once here, so a later change to it does not alter the choices this
        // constructor makes.
        boolean flag = FyiService.flowFlag;
        this.sidecar = sidecar;
        
        // A reviewed disclaimer gets the mcc label in the title font, and an unreviewed one gets
        // the bdc label in the alert font.
        this.statusLabel = (NotificationPanel.getNotification(this.sidecar).getDisclaimer().isReviewed()) ? 
            TimeTagLabels.mcc.createLabel() : 
            TimeTagLabels.bdc.createLabel()
            ;
        this.statusLabel.setFont((NotificationPanel.getNotification(this.sidecar).getDisclaimer().isReviewed()) ? this.getTitleFont() : this.getAlertFont());
        this.statusLabel.setBorder(PanelSpacing.TITLE_BORDER);
        this.statusLabel.setForeground(BaseColumnStyle.getColor("MosaicUIColors.fyiSidecar.declaimersFg"));
        this.getHeaderPanel().setLayout(new BorderLayout());
        this.getHeaderPanel().add(this.statusLabel, "Before");
        
        this.getHeaderPanel().setBorder(NotificationPanel.getBorders(this.sidecar).createBorder( 
           PanelSpacing.HEADER_PADDING 
        ));

        final JTextArea textArea = new JTextArea();
        textArea.setFont(this.getTextFont());
        textArea.setText(NotificationPanel.getNotification(this.sidecar).getDisclaimer().getText() );
        textArea.setDisabledTextColor(BaseColumnStyle.getColor("MosaicUIColors.fyiSidecar.declaimersFg"));
        // The caret goes back to the start, so a long text is shown from its first line.
        textArea.setCaretPosition(0);
        // The text area is disabled, so its text cannot be changed and is drawn in the disabled
        // colour set above.
        textArea.setEnabled(false);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.setBackground(new Color(0, 0, 0, 0));
        textArea.setBorder(null);
        textArea.setBorder(PanelSpacing.TEXT_BORDER);
        // Clicks on the text also go to this panel's mouse handler.
        textArea.addMouseListener(this.getMouseHandler());
        this.actionPanel = new JPanel();

        final UpdateButton button = new UpdateButton(
            new MarkDisclaimerReadAction(this, TimeTagLabels.ac.getLabelText(),
                    this.sidecar),
            this.getTextFont(),
            null
        );

        this.actionPanel.add(button);
        button.setBorder(NotificationPanel.getBorders(this.sidecar).createBorder( 
           PanelSpacing.BUTTON_PADDING 
        ));

        this.actionPanel.setOpaque(false);

        // When flowFlag is false, the button is shown only while the disclaimer is unreviewed.
        boolean actionVisible = NotificationPanel.getNotification(this.sidecar).getDisclaimer().isReviewed();
        if (!flag) {
            actionVisible = !actionVisible;
        }
        this.actionPanel.setVisible(actionVisible);
        this.actionPanel.setBorder(BorderFactory.createEmptyBorder());
       
        // The expand control is offered only once the disclaimer has been reviewed.
        this.getExpandControl()
          .setVisible(NotificationPanel.getNotification(this.sidecar).getDisclaimer().isReviewed());

        final JPanel content = new JPanel();
        content.setBorder(NotificationPanel.getBorders(this.sidecar).createBorder(
            PanelSpacing.CONTENT_PADDING 
        ));
       
        content.setLayout(new VerticalLayout());
        content.add(textArea);
        content.add(this.actionPanel);
        content.setOpaque(false);
        this.getContentPanel().setLayout(new BorderLayout());
       
        if (!flag) {
            this.getContentPanel().add(content, "Center");
            
            // A reviewed disclaimer starts with a zero-height body at the container's width, so
            // the section takes no vertical space until it is expanded.
            if (NotificationPanel.getNotification(this.sidecar).getDisclaimer().isReviewed()) {
                final Dimension dimension = new Dimension(this.sidecar.getContainerPanel().getPreferredSize().width, 0);
                this.getBodyPanel().setPreferredSize(dimension);
            }
        }
       
        // When flowFlag is false, the panel starts expanded exactly when the disclaimer is
        // unreviewed.
        boolean expanded = NotificationPanel.getNotification(this.sidecar).getDisclaimer().isReviewed();
        if (!flag) {
            expanded = !expanded;
        }
        this.setExpanded(expanded);
    }
    
    /**
     * Switches to the reviewed look by showing the expand control, setting the label to the mcc
     * text in the title font and hiding the button. When flowFlag is false and the sidecar
     * settings are enabled, it then collapses; otherwise it expands.
     */
    public void onDisclaimerReviewed() {
        boolean flag = FyiService.flowFlag;
        this.getExpandControl().setVisible(true);
        this.setExpanded(false);

        this.statusLabel.setText(TimeTagLabels.mcc.createLabel().getText());
        this.statusLabel.setFont(this.getTitleFont());

        this.actionPanel.setVisible(false);

        if (!flag) {
            if (this.sidecar.getSettings().isEnabled()) {
                this.collapse();
                return;
            }
        }
        this.expand();
    }
    
    // Grows or shrinks the sidecar by the height change of this panel
    @Override
    protected void updateExpansion(final double progress) {
        // The old body height must be taken before the base step changes it. Example: a body going
        // from 40 to 60 with a container height of 200 gives 200 + 60 - 40 = 220, and the
        // container keeps its width.
        final int height = this.getBodyPanel().getPreferredSize().height;
        super.updateExpansion(progress);
        final int newHeight = this.getBodyPanel().getPreferredSize().height + 
        this.sidecar.getContainerPanel().getPreferredSize().height - 
        height;
                
        final Dimension dimension = new Dimension(this.sidecar.getContainerPanel().getPreferredSize().width, newHeight);
             
        this.sidecar.getContainerPanel().setPreferredSize(dimension);
        // Revalidating makes the container's layout use the new preferred size on this step.
        this.sidecar.getContainerPanel().revalidate();
    }
    
    @Override
    protected void onConstraintsUpdateFinished() {
        // The sidecar layout is refreshed before the base class finishes its own handling.
        NotificationPanel.refreshLayout(this.sidecar);
        super.onConstraintsUpdateFinished();
    }
}

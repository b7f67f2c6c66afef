/*
 * Base for a stepper control whose subclasses receive onIncrement and onDecrement with a count of
 * steps. Mouse listeners on the two buttons, and the UpRepeatTask and DownRepeatTask run by each
 * button's Scheduler, use the static accessors at the end to read and change the click counts and
 * timers. Button visibility follows the label text through setLabelText and updateButtons, and
 * stopTimers halts both schedulers.
 */
package feature.probabilitylab;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jtoolbar.ToolbarButton;

import jutils.ErrorLog;

import trader.common.ActionKeys;
import trader.common.tag.ActionTag;
import trader.common.tag.Resources;

import obtator.jutils.thread.Scheduler;

// A label between a down and an up button; the buttons are shown only
// while the label has text.
public abstract class StepperPanel extends JPanel
{
   private final ToolbarButton upButton;
   private final ToolbarButton downButton;
   /**
    * Per-direction click counters. nextUpClick and nextDownClick return the count before
    * incrementing it, and setUpClicks and setDownClicks overwrite it.
    */
   private int upClicks = 0;
   private int downClicks = 0;

   /**
    * Created in a field initializer, so the repeat task receives this panel before the constructor
    * has built the buttons and label.
    */
   private final Scheduler upTimer = Scheduler.create(250, 250,  new UpRepeatTask( this));
   
   private final Scheduler downTimer = Scheduler.create(250, 250,  new DownRepeatTask( this));

   private final JLabel label;
   
   protected abstract void onDecrement(int numberOfDecrements);
   
   protected abstract void onIncrement(int numberOfIncrements);
   
   public void setUpTooltip(ActionTag actionTag)
   {
      upButton.setToolTipText(actionTag.getText());
   }
   
   public void setDownTooltip(ActionTag actionTag)
   {
      downButton.setToolTipText(actionTag.getText());
   }
   
   public StepperPanel()
   {
      label = new JLabel();

      // The order of the add calls places the down button, the label and the up button from left
      // to right along the X axis.
      setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
      upButton = new ToolbarButton(null, ActionKeys.ARROW_UP, Resources.UP.getName());
      upButton.getButton().addMouseListener(new UpButtonMouseListener(this));
      downButton = new ToolbarButton(null, ActionKeys.ARROW_DOWN, Resources.DOWN.getName());
      downButton.getButton().addMouseListener(new DownButtonMouseListener(this));
      
      add(downButton);
      add(label);
      add(upButton);
      setOpaque(false);
      
      // Hidden until setLabelText or updateButtons finds label text.
      upButton.setVisible(false);
      downButton.setVisible(false);
   }
   
   // the look and feel may call these setters before the label exists
   @Override
   public void setFont(Font font)
   {
      super.setFont(font);
      
      JLabel labelFont = label;
      if (!ProbLabController.flag)
      {
         if (labelFont == null)
            return;
         labelFont = label;
      }
      labelFont.setFont(font);
   }   
   
   /**
    * Stops both repeat schedulers; updateButtons also stops one of them when its direction can no
    * longer step.
    */
   public void stopTimers()
   {
      upTimer.stop();
      downTimer.stop();
   }
   
   @Override
   public void setForeground(Color fg)
   {
      super.setForeground(fg);
      
      JLabel labelColor = label;
      if (!ProbLabController.flag)
      {
         if (labelColor == null)
            return;
         labelColor = label;
      }
      labelColor.setForeground(fg);
   }
   
   @Override
   public void setBackground(Color bg)
   {
      super.setBackground(bg);
      JLabel labelColor = label;
      if (!ProbLabController.flag)
      {
         if (labelColor == null)
            return;
         labelColor = label;
      }
      labelColor.setBackground(bg);
   }
   
   public void setLabelText(String text)
   {
      // Text that ErrorLog.isNotEmpty rejects hides both buttons, whatever their enabled state.
      boolean hasText = ErrorLog.isNotEmpty(text);
      
      label.setText(text);
      
      upButton.setVisible(hasText);
      downButton.setVisible(hasText);
   }
   
   /**
    * With ProbLabController.flag false, stops the repeat timer of each direction that can no
    * longer step. It then shows both buttons, each enabled only for its own direction, when the
    * label has text and at least one direction is possible; otherwise it hides both. For example,
    * with label text, canIncrement true and canDecrement false, both buttons show, the down button
    * is disabled and its timer is stopped.
    */
   public void updateButtons(boolean canIncrement, boolean canDecrement)
   {
      boolean showButtons = canDecrement;
      if (!ProbLabController.flag)
      {
         if (!canDecrement)
            downTimer.stop();         
      
         if (!canIncrement)
            upTimer.stop();

         showButtons = ErrorLog.isNotEmpty(label.getText());
      }
      
      if (showButtons
            && (ProbLabController.flag ? canIncrement : canIncrement || canDecrement))
      {
         upButton.setVisible(true);
         downButton.setVisible(true);
      
         upButton.setEnabled(canIncrement);
         downButton.setEnabled(canDecrement);
         if (!ProbLabController.flag)
            return;
      }
      upButton.setVisible(false);
      downButton.setVisible(false);
   }

   /**
    * Post-increment: the first call returns 0 and leaves upClicks at 1.
    */
   static int nextUpClick(StepperPanel panel){return panel.upClicks++;}
   static int getUpClicks(StepperPanel panel){return panel.upClicks;}
   
   static int nextDownClick(StepperPanel panel){return panel.downClicks++;}
   static int getDownClicks(StepperPanel panel){return panel.downClicks;}

   static ToolbarButton getUpButton(StepperPanel panel) {return panel.upButton;}
   /**
    * These setters return the value they have just assigned.
    */
   static int setUpClicks(StepperPanel panel, int i) {return panel.upClicks = i;}
   static Scheduler getUpTimer(StepperPanel panel) {return panel.upTimer;}

   static ToolbarButton getDownButton(StepperPanel panel) {return panel.downButton;}
   static int setDownClicks(StepperPanel panel, int i) {return panel.downClicks = i;}
   static Scheduler getDownTimer(StepperPanel panel) {return panel.downTimer;}
}

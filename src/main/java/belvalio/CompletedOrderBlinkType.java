/*
 * Strategy that picks a BlinkVolume for a completed order, with three shared instances: always, on
 * cancel by system, and never. addRadioButtons creates one radio menu item per instance through
 * createAction and puts them in one ButtonGroup so only one can be selected. It marks the item
 * whose instance is the one currently stored in the settings. Picking an item stores that instance
 * in the settings and revalidates the main frame.
 */
package belvalio;

import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButtonMenuItem;

import jclient.Client;

import talrenex.history.BlinkVolume;
import talrenex.history.CompletedOrder;

import ji18n.Language;

import jxmlable.DontObfuscate;

import trader.action.MenuAction;

public abstract class CompletedOrderBlinkType
    implements DontObfuscate
{
  public static final CompletedOrderBlinkType ALWAYS = new CompletedOrderAlwaysBlinkType();
  public static final CompletedOrderBlinkType ON_CANCELLED_BY_SYSTEM = new CompletedOrderSystemCancelledBlinkType();
  public static final CompletedOrderBlinkType NEVER = new CompletedOrderNeverBlinkType();

  private static final CompletedOrderBlinkType[] TYPES = new CompletedOrderBlinkType[]
                                                         {ALWAYS,
                                                          ON_CANCELLED_BY_SYSTEM,
                                                          NEVER};

  /**
   * Translated into the menu label; transient, so a deserialized instance lacks it unless it
   * resolves to a shared constant.
   */
  private transient String m_tag;

  public abstract BlinkVolume blinkVolumeFor(CompletedOrder order);

  public CompletedOrderBlinkType()
  {
  }

  protected CompletedOrderBlinkType(String tag)
  {
    m_tag = tag;
  }

  public MenuAction createAction(final ICompletedOrderBlinkTypeSettings settings)
  {
    return new MenuAction(Language.translate(m_tag))
    {
      @Override
      public void perform(ActionEvent e)
      {
        settings.setCompletedOrderBlinkType(CompletedOrderBlinkType.this);
        Client.getInstance().getMainFrame().validate();
      }
    };
  }

  public static void addRadioButtons(Container receipient, ICompletedOrderBlinkTypeSettings settings)
  {
    ButtonGroup buttonGroup = new ButtonGroup();
    for (int i = 0;
         i < TYPES.length;
         i++)
    {
      JRadioButtonMenuItem item = TYPES[i].createAction(settings).createRadioButtonMenuItem();
      receipient.add(item);
      buttonGroup.add(item);
      // Compared by identity, so an item only shows selected if the settings hold one of the three
      // shared constants.
      item.setSelected(TYPES[i] == settings.getCompletedOrderBlinkType());
    }
  }
}

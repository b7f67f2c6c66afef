package trader.common;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

import jtable.basic.TextTruncator;
import jutils.ErrorLog;

/**
 * Box layout that shortens the text of labels and check boxes that do not fit in the space they get.
 * <br><br>
 * This behaviour occurs only for those components that have a particular client property set.  To
 * enable it, call "instance.putClientProperty(FULL_TEXT_KEY, fullText)" where instance is the JLabel
 * or JCheckBox and fullText is the original uncut value of its text property.  On each layout the
 * full text is restored first and then shortened again where needed.
 */
public class TruncatingBoxLayout extends BoxLayout {
  /**
   * Client property key. Its value must be a String, because it is cast to String when read.
   */
  public static final String FULL_TEXT_KEY = "jtsFullText";
  
  public TruncatingBoxLayout(
    Container target)
  {
    super(target, BoxLayout.LINE_AXIS);
  }
  
  @Override
  public void layoutContainer(
    Container target)
  {
    // Filled with every marked component, with its full text already restored, so labels can grow
    // back when space increases.
    List<JComponent> truncatedLabels = new ArrayList<JComponent>();

    collectTextComponents(target, truncatedLabels);

    boolean extended;
    // Caps the passes at one more than the number of marked labels, since each pass shortens at
    // most one and the last change still needs a layout pass.
    int k = 0;

    // At most one label is shortened per pass, so repeat while something changed.
    do {
      super.layoutContainer(target);

      // Validating each child makes nested layouts settle, so the sizes checked next reflect this
      // pass.
      for (int i = 0; i < target.getComponentCount(); i++) {
        target.getComponent(i).validate();
      }

      extended = truncateLabels(truncatedLabels);
      k++;
    } while (extended && k <= truncatedLabels.size());
  }

  private void collectTextComponents(
    Container container,
    List<JComponent> retval)
  {
    int componentCount = container.getComponentCount();

    for (int k = 0; k < componentCount; k++) {
      Component c = container.getComponent(k);

      if (c instanceof JComponent) {
        JComponent jcc = (JComponent) c;
        String fullText = (String) jcc.getClientProperty(FULL_TEXT_KEY);

        if (fullText != null) {
          setComponentText(jcc, fullText);
          jcc.invalidate();
          retval.add(jcc);
        }
        else {
          // Only unmarked containers are searched further, so children of a marked component are
          // never collected.
          collectTextComponents(jcc, retval);
        }
      }
    }
  }
  
  private boolean truncateLabels(
    List<JComponent> labels)
  {
    // Walks backwards, so the last collected label that is too narrow is shortened first.
    for (int i = labels.size() - 1; i >= 0; i--) {
      JComponent currentLabel = labels.get(i);
      String fullText = (String) currentLabel.getClientProperty(FULL_TEXT_KEY);

      if ((fullText != null) && (currentLabel.getSize().width < currentLabel.getPreferredSize().width)) {
        String truncatedText = TextTruncator.truncate(fullText);
        String currentText = getComponentText(currentLabel);

        // truncate always starts from the full text, so a label already shortened gives the same
        // result and is passed over.
        if (!ErrorLog.areEqual(currentText, truncatedText)) {
          // Text that did not get shorter is left alone, which lets the loop end.
          if (truncatedText.length() < fullText.length()) {
            setComponentText(currentLabel, truncatedText);
            currentLabel.invalidate();
            return true;
          }
        }
      }
    }

    return false;
  }
  
  private String getComponentText(
    Component c)
  {
    if (c instanceof JLabel) {
      return ((JLabel) c).getText();
    }
    else if (c instanceof JCheckBox) {
      return ((JCheckBox) c).getText();
    }
    else {
      // Other component types have no text here.
      return null;
    }
  }
  
  private void setComponentText(
    Component c,
    String text)
  {
    if (c instanceof JLabel) {
      ((JLabel) c).setText(text);
    }
    else if (c instanceof JCheckBox) {
      ((JCheckBox) c).setText(text);
    }
  }
}

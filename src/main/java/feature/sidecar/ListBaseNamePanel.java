/*
 * Panel for entering an item name, with the BACK link as its north component. Each attach rebuilds
 * a column holding a title row with the model's error tag and an input row with a name field and a
 * submit button. Both the field's Enter key and the button lead to submitName. In state 0 it trims
 * the name, rejects a blank name, and rejects a name already held by an item whose key differs
 * from the model's default item; otherwise it saves the name. Saving renames the model's selected
 * item and makes the window rebuild its content.
 */
package feature.sidecar;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jutils.ErrorLog;

import scanner.sidecar.vehicle.PrimarySidecarButton;
import scanner.sidecar.vehicle.ThemeColors;

import trader.common.FontUtil;
import trader.common.document.DocumentFormat;
import trader.common.tag.TimeTagLabels;

public class ListBaseNamePanel<W extends ListBaseSidecarWindow<D, I>, D extends SideCarItem<I>, I> extends ListBasePanel<W, D, I> {
  private DocumentFormat nameField;
  /**
   * Field initialisers run after the super constructor, so createLinkLabel already sees the window
   * and its font here; the constructor body only styles it.
   */
  private final JComponent actionButton = this.createLinkLabel(TimeTagLabels.BACK.getText(),
      new OpenTabbedPanelTask(this));

  @Override
  public Component getNorthComponent() {
    return this.actionButton;
  }

  protected DocumentFormat getNameField() {
    return this.nameField;
  }

  protected void setNameField(DocumentFormat nameField) {
    this.nameField = nameField;
  }

  public ListBaseNamePanel(W window, SideCarModel<W, D, I> model) {
    // The title depends on whether the window was opened with UPDATE_MODE.
    super(
        window.isUpdateMode() ? TimeTagLabels.UPDATE_TITLE.getText() : TimeTagLabels.CREATE_TITLE.getText(),
        window, model);
    this.actionButton.setOpaque(true);
    this.actionButton.setBackground(ThemeColors.get(".background"));
  }

  @Override
  public void onAttach() {
    // Content is rebuilt on every attach, then the window's font is applied to the new children
    // through FontUtil.
    this.rebuild();
    Font base = this.getWindow().getFont();
    FontUtil.applyFontTo(base, this);
  }

  private void rebuild() {
    // removeAll first keeps repeated attaches from stacking copies of the content.
    this.removeAll();
    this.add(Box.createVerticalStrut(10));
    this.add(this.createContentPanel());
    Runnable task = new FocusRestoreTask(this);
    // FocusRestoreTask is handed to ErrorLog.runLater instead of being run inline.
    ErrorLog.runLater(task);
  }

  protected JPanel createContentPanel() {
    JPanel wrapper = new JPanel();
    wrapper.setOpaque(false);
    wrapper.setLayout(new BoxLayout(wrapper, BoxLayout.PAGE_AXIS));
    Component title = this.createTitlePanel();
    wrapper.add(title);
    wrapper.add(Box.createVerticalStrut(10));
    JPanel panel = this.createInputPanel();
    wrapper.add(panel);
    JPanel result = new JPanel();
    result.setLayout(new FlowLayout(FlowLayout.CENTER, 15, 5));
    result.setOpaque(false);
    result.add(wrapper);
    return result;
  }

  private JPanel createTitlePanel() {
    JPanel panel = new JPanel();
    panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 10));
    panel.setOpaque(false);
    JLabel label = this.createLabel(this.getSideCarModel().getErrorTag().getText());
    panel.add(label);
    return panel;
  }

  protected JPanel createInputPanel() {
    JPanel panel = new JPanel();
    panel.setLayout(new FlowLayout(FlowLayout.CENTER, 15, 5));
    panel.setOpaque(false);
    // Stored so submit can read the text later; each rebuild replaces it with a new field.
    this.nameField = this.createNameField();
    panel.add(this.nameField);
    JButton button = this.createButton(TimeTagLabels.SUBMIT.getText());
    panel.add(button);
    return panel;
  }

  protected DocumentFormat createNameField() {
    String initialName = this.getInitialName();
    NameSubmitTask task = new NameSubmitTask(this);
    // NameSubmitTask becomes the field's Enter-key action.
    return this.createTextField(initialName, task);
  }

  protected String getInitialName() {
    return this.getSideCarModel().getDefault().getName();
  }

  protected JButton createButton(String label) {
    JButton button = new PrimarySidecarButton(label);
    TextSubmitListener listener = new TextSubmitListener(this);
    button.addActionListener(listener);
    return button;
  }

  private void submit() {
    this.submitName(this.nameField.getText());
  }

  private void submitName(String name) {
    // Example in state 0: " Beta " is trimmed to "Beta"; if findItem("Beta") returns an item whose
    // key differs from the default item's key, the tooltip tag formatted with "Beta" is shown as
    // an error; if it returns null or the default item itself, the name is saved.
    int state = ListBaseSidecarWindow.state;
    String cleaned = name;
    if (state == 0) {
      if (cleaned != null) {
        name = name.trim();
      }
      cleaned = name;
    }
    // Runs in every state; in state 0 it sees the trimmed text, so a name of only spaces counts as
    // blank.
    if (ErrorLog.isBlank(cleaned)) {
      ErrorLog.showError(this, TimeTagLabels.NAME_REQUIRED.getText());
      return;
    }
    D existing = this.getSideCarModel().findItem(name);
    D selected = this.getSideCarModel().getDefault();
    if (state == 0) {
      // another item already uses this name
      if (existing != null && this.isDifferent(existing, selected)) {
        String message = this.getSideCarModel().getTooltipTag().format(new String[] { name });
        ErrorLog.showError(this, message);
        return;
      }
      this.saveName(name);
    }
  }

  /**
   * Acts on getSelected, not on the getDefault item that submitName compares against, re-sets it
   * on the model, and calls updateIcons, which replaces the window's content with a fresh
   * TabbedSidePanel.
   */
  protected void saveName(String name) {
    D target = this.getSideCarModel().getSelected();
	  target.setName(name);
    this.getSideCarModel().setSelected(target);
    this.getWindow().updateIcons();
  }

  /**
   * In state 0 this returns true when ErrorLog.equal finds the keys unequal, so an item with the
   * default's key counts as the same item; in any other state the result is the equality itself.
   */
  protected boolean isDifferent(D item, D selected) {
    boolean flag = ErrorLog.equal(item.getKey(), selected.getKey());
    if (ListBaseSidecarWindow.state == 0) {
      return !flag ? true : false;
    } else {
      return flag ? true : false;
    }
  }
  /**
   * Static bridges that let other classes in the package reach the private name field and submit
   * methods.
   */
  static DocumentFormat nameFieldOf(ListBaseNamePanel panel) {
    return panel.nameField;
  }
  static void submitOf(ListBaseNamePanel panel) {
    panel.submit();
  }
  static void submitNameOf(ListBaseNamePanel panel, String name) {
    panel.submitName(name);
  }
}

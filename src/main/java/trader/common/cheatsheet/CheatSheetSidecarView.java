/*
 * Titled sidecar panel that stacks the cheat sheet image above a section of links and places a row
 * of previous, next and more buttons beside it. applySideLocation picks the side for the buttons
 * and rebuilds both window side components only when that side changes. updateButtons sets the
 * buttons from the model's selected item and displayed position. refresh updates the buttons and
 * then lays the selected item's links out in right-aligned rows no wider than the image. The
 * static accessors expose the buttons, model and side location to other classes in the package.
 */
package trader.common.cheatsheet;

import feature.font.FontType;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import pelbetec.ThemedPopupMenu;

import veldaren.sidecar.SidecarSideLocation;
import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.TitledSidecarPanel;

import jutils.StringUtil;
import jutils.IconKind;

import trader.common.FontUtil;

import trader.common.tag.TimeTagLabels;

import obtator.trader.common.DerivativeManagerHolder;

public class CheatSheetSidecarView extends TitledSidecarPanel implements
  DerivativeManagerHolder {
  
  private final JPanel mainPanel;
  private final CheatSheetContentPanel contentPanel;
  private final JPanel sectionPanel;
  private final CheatSheetManager model;
  /**
   * The buttons stay null until createButtonPanel runs, which is why updateButtons checks each one
   * before touching it.
   */
  private JButton previousButton = null;
  private JButton nextButton = null;
  private JButton moreButton = null;

  /**
   * Starts as UNKNOWN, which no later call stores, so the first applySideLocation call always
   * builds the side components.
   */
  private ButtonPanelLocation buttonLocation;
  private SidecarSideLocation sideLocation;


  @Override
  public Component getViewComponent() {
    return mainPanel;
  }

  @Override
  public Component getSouthComponent() {
    return sectionPanel;
  }

  @Override
  public FontType getPanelFontType() {
    return FontType.MOSAIC;
  }

  /**
   * True once the image has loaded and the content panel has replaced its busy label.
   */
  public boolean isContentShown() {
    return contentPanel.isShown();
  }

  public CheatSheetSidecarView(
    CheatSheetManager model,
    SheetLoadListener listener) {
    
    // A title that is not complete on its own gets the common prefix
    super(model.getSelected().isFullTitle()
      ? model
        .getSelected()
          .getTitle()
      : StringUtil
        .concat(new String[]{TimeTagLabels.SIDECAR_TITLE_PREFIX.text(), ": ", model
          .getSelected()
            .getTitle()}));
                
    this.model = model;
    
    // The content panel starts loading the selected item's image as soon as it is built; the
    // buttons are made later, by applySideLocation.
    contentPanel = new CheatSheetContentPanel(model.getSelected(), listener);
    sectionPanel = new JPanel(new BorderLayout());
    mainPanel = new JPanel();

    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
    mainPanel.add(contentPanel);
    mainPanel.add(sectionPanel);
    buttonLocation = ButtonPanelLocation.UNKNOWN;
  }

  /**
   * Stores the side for getSideLocation and sets the window's left and right components; a call
   * that lands on the same button side as before changes nothing but the stored side.
   */
  void applySideLocation(SidecarWindow window,
    SidecarSideLocation sideLocation
  ) {
    
    ButtonPanelLocation location;
    this.sideLocation = sideLocation;
    
    // Buttons go right when the sidecar sits on the left or is attached
    if (sideLocation == SidecarSideLocation.LEFT) {
      location = ButtonPanelLocation.RIGHT;
    } else if (!model.isAttached()) {
      location = ButtonPanelLocation.LEFT;
    } else {
      location = ButtonPanelLocation.RIGHT;
    }
    
    ButtonPanelLocation newLocation = location;
    
    if (newLocation == buttonLocation) {
      return;
    }
    
    // Stored before the panels are built, because styleSidePanel and createButtonPanel both read
    // it to choose border and button order.
    buttonLocation = newLocation;

    if (buttonLocation == ButtonPanelLocation.RIGHT) {
      
      window.setLeftComponent(styleSidePanel());
      window.setRightComponent((Component) createButtonPanel());
      
    } else if (buttonLocation == ButtonPanelLocation.LEFT) {
      
      window.setLeftComponent(createButtonPanel());
      window.setRightComponent((Component) styleSidePanel());

    }
  }
  
  /**
   * Reuses the parent's main component as the side panel; the two borders differ only in the last
   * argument, 2 with buttons on the left and 0 otherwise.
   */
  private JComponent styleSidePanel() {
    
    JComponent panel = (JComponent) super.getMainComponent();
    
    if (buttonLocation == ButtonPanelLocation.LEFT) {
      panel.setBorder(FontUtil.createBorder(1, 0, 0, 2));
    } else {
      panel.setBorder(FontUtil.createBorder(1, 0, 0, 0));
    }
    panel.setForeground(IconKind.SIDE_PANEL_FOREGROUND);
    
    return panel;
  }

  /**
   * Each call makes new buttons and replaces the fields, so later updateButtons calls act on the
   * buttons of the newest panel. The buttons start hidden; updateButtons shows them, here only
   * when the content is already shown and otherwise on a later refresh.
   */
  private JPanel createButtonPanel() {
    
    JPanel buttonPanel = new JPanel();
    buttonPanel.setOpaque(false);
    buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
    buttonPanel.setBorder(FontUtil.createButtonPanelBorder());

    // The arrows use a font derived from the panel font with -2, while the more button keeps the
    // panel font.
    Font buttonFont = FontUtil.deriveFont(getPanelFontType().font(), -2);

    previousButton = new ThemedButton("<");
    previousButton.setFont(buttonFont);
    previousButton.setVisible(false);
    previousButton.setToolTipText(TimeTagLabels.PREVIOUS_TOOLTIP.text());
    previousButton.setAlignmentY(Component.TOP_ALIGNMENT);
    previousButton.addActionListener(new PreviousNavigationListener(this));

    nextButton = new ThemedButton(">");
    nextButton.setFont(buttonFont);
    nextButton.setVisible(false);
    nextButton.setToolTipText(TimeTagLabels.NEXT_TOOLTIP.text());
    nextButton.setAlignmentY(Component.TOP_ALIGNMENT);
    nextButton.addActionListener(new NextNavigationListener(this));

    moreButton = new ThemedButton(TimeTagLabels.MORE_LABEL.text());
    moreButton.setFont(getPanelFontType().font());
    moreButton.setVisible(false);
    moreButton.setAlignmentY(Component.TOP_ALIGNMENT);
    moreButton.addActionListener(new CheatSheetActionListener(this));

    buttonPanel.add(FontUtil.createSpacer(1, 1));
    
    // The order mirrors the side: with the panel on the left the arrows come first and more sits
    // last, next to the right-hand content; on the right, more comes first.
    if (buttonLocation == ButtonPanelLocation.LEFT) {
      
      buttonPanel.add(previousButton);
      buttonPanel.add(FontUtil.createGap());
      buttonPanel.add(nextButton);
      buttonPanel.add(FontUtil.createSpacer(2, 1));
      buttonPanel.add(moreButton);
      
    } else {
      
      buttonPanel.add(moreButton);
      buttonPanel.add(FontUtil.createSpacer(2, 1));
      buttonPanel.add(previousButton);
      buttonPanel.add(FontUtil.createGap());
      buttonPanel.add(nextButton);
      
    }
    
    buttonPanel.add(FontUtil.createSpacer(4, 1));
    
    if (isContentShown()) {
      updateButtons();
    }
    
    return buttonPanel;
  }

  /**
   * Does nothing without links, opens a single link directly, and otherwise lists every link in a
   * popup below the more button.
   */
  private void onMoreClicked() {
    
    List<SheetEntry> links = model.getSelected().getLinks();
    if (links.isEmpty()) {
      return;
    }
    
    if (links.size() == 1) {
      CheatSheetManager.openInBrowser(links.get(0).getKey());
      
    } else {
      
      ThemedPopupMenu popupMenu = new ThemedPopupMenu();
      
      popupMenu.setLightWeightPopupEnabled(false);
      popupMenu.setUI(new HeavyweightPopupUI(this));
      popupMenu.setThemeKey("Classic");
      
      for (SheetEntry link : links) {
        
        CheatSheetLinkLabel label = new CheatSheetLinkLabel(
          this, link.getLabel(), popupMenu, link);
        
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.add(label, BorderLayout.CENTER);

        popupMenu.add(panel);
      }
      
      FontUtil.applyFont(getPanelFontType().font(), popupMenu);
      
      // Coordinates are in the parent's space: the button's x, and its y plus its height, so the
      // menu opens just under the button.
      popupMenu.show(moreButton.getParent(), moreButton.getX(), moreButton.getY()
        + moreButton.getHeight());
    }
  }

  /**
   * Previous and next are enabled when the model allows navigating to the item adjacent to the
   * selected one at the displayed position; more is shown only when the model allows MORE for the
   * selected item.
   */
  private void updateButtons() {
    
    if (previousButton != null) {
      
      previousButton.setVisible(true);
      
      CheatSheetItem previous = model
        .getSelected()
          .getAdjacent(CheatSheetItem.NavigateOptions.PREVIOUS,
            model
              .getDisplayed()
                .getPosition());
      
      previousButton.setEnabled(model
        .canNavigate(CheatSheetItem.NavigateOptions.PREVIOUS, previous));
    }
    
    if (nextButton != null) {
      
      nextButton.setVisible(true);
      CheatSheetItem next = model.getSelected()
        .getAdjacent(CheatSheetItem.NavigateOptions.NEXT,
          model
            .getDisplayed()
              .getPosition());
      
      nextButton.setEnabled(model
        .canNavigate(CheatSheetItem.NavigateOptions.NEXT, next));
    }
    
    if (moreButton == null) {
      return;
    }
    moreButton.setVisible(model
      .canNavigate(CheatSheetItem.NavigateOptions.MORE,
        model
          .getSelected()));
  }

  /**
   * Links are wrapped against the width of the selected item's image size, so that size must be
   * set before refresh runs for an item that has links.
   */
  public void refresh() {
    
    updateButtons();
    
    List<SheetEntry> links = model.getSelected().getLinks();
    if (links.isEmpty()) {
      return;
    }
    
    int width = model.getSelected().getImageSize().width;
    
    JPanel container = new JPanel();
    container.setOpaque(false);
    container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
    
    JPanel row = new JPanel(new BorderLayout());
    row.setOpaque(false);
    JPanel linksPanel = new JPanel();
    linksPanel.setOpaque(false);
    linksPanel.setLayout(new BoxLayout(linksPanel, BoxLayout.X_AXIS));
    
    // Wrap the links into a new row once they would exceed the image width
    for (SheetEntry link : links) {
      
      JTextPane pane = new CheatSheetLinkPane(
        this, link.getLabel(), link);
      
      Component space = FontUtil.createSpacer(2, 1);
      
      // Example with a 300 wide image: a row already 200 wide plus a pane and spacer of 110
      // reaches 310, so the row is closed and the pane starts a new one. A pane that alone reaches
      // the width still closes the current row first, even when that row is empty.
      if (linksPanel.getPreferredSize().width + pane.getPreferredSize().width
        + space.getPreferredSize().width >= width) {
        
        // Rows are anchored East so the links line up on the right, matching the right-aligned
        // link text.
        row.add(linksPanel, "East");
        container.add(row);
        
        row = new JPanel(new BorderLayout());
        row.setOpaque(false);
        linksPanel = new JPanel();
        linksPanel.setOpaque(false);
        linksPanel.setLayout(new BoxLayout(linksPanel, BoxLayout.X_AXIS));
      }
      
      linksPanel.add(space);
      linksPanel.add(pane);
    }
    
    row.add(linksPanel, "East");
    container.add(row);
    container.setBorder(FontUtil.createLinksBorder());

    sectionPanel.add(container, "East");
    
    sectionPanel.revalidate();
  }

  /**
   * mainPanel is a final field set in the constructor, so it can be null only during a call made
   * before that assignment, such as one from the parent constructor; otherwise a margin of 25 is
   * added to each dimension.
   */
  @Override
  public Dimension getPreferredSize() {
    
    Dimension dim = super.getPreferredSize();
    
    if (mainPanel == null) {
      return dim;
    }
    
    dim.width = mainPanel
      .getPreferredSize().width
        + 25;
    
    dim.height = mainPanel
      .getPreferredSize().height
        + 25;
    
    return dim;
  }

  /**
   * Stops the content panel from reacting to a load that finishes later, then empties the main
   * panel.
   */
  @Override
  public void destroy() {
    
    contentPanel.destroy();
    mainPanel.removeAll();
  }

  static JButton getPreviousButton(CheatSheetSidecarView view) {
    return view.previousButton;
  }

  static SidecarSideLocation getSideLocation(CheatSheetSidecarView view) {
    return view.sideLocation;
  }

  static CheatSheetManager getModel(CheatSheetSidecarView view) {
    return view.model;
  }

  static JButton getNextButton(CheatSheetSidecarView view) {
    return view.nextButton;
  }

  static void clickMore(CheatSheetSidecarView view) {
    view.onMoreClicked();
  }
  

  /** Where the navigation buttons sit: beside the content, on the side away from the window. */
  enum ButtonPanelLocation {
    /**
     * UNKNOWN is only the starting value; applySideLocation stores only LEFT or RIGHT.
     */
    UNKNOWN, LEFT, RIGHT
  }
}

/*
 * Builds a non-resizable, light-grey dialog with a logo header, two product panels (.NET above
 * PowerLanguage) and, when settings and permissions allow, a clickable link at the bottom. Each
 * product panel combines a section row (scaled logo and subtitle), a cell (large sign and bold
 * title) and an action button. A detail row is added only when the status helper reports the
 * product as both installed and needing detail. Every panel comes from the static factories that
 * start at createBackgroundPanel, so all of them share one background colour. The only visible
 * button is the Cancel button, whose text becomes Close.
 */
package ixnorel.multichart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingConstants;

import veldaren.plaf.TabPaneUi;

import jclient.AppContext;

import jutils.BaseDialog;
import jutils.ErrorLog;

import trader.common.FontUtil;
import trader.common.ActionKeys;
import trader.common.ImageResource;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

public class MultiChartsDialog
  extends BaseDialog
{
  /**
   * Shared by every panel, button and link label here, and handed to other classes in the package
   * through getBackgroundColor.
   */
  private static final Color BACKGROUND_COLOR = new Color(212, 212, 212);
  
  private static AppContext getApplication()
  {
    return AppContext.getInstance();
  }
  
  @Override
  protected boolean isOkButtonVisible()
  {
    // With no OK button shown, the dialog is closed through the Cancel button, which the
    // constructor relabels Close.
    return false;
  }
  
  public boolean onOk()
  {
    return true;
  }
  
  public void onCancel()
  {
    super.onCancel();
  }
  
  public MultiChartsDialog(Window owner)
  {
    super(owner);
    setTitle("MultiCharts");
    
    setFont(new Font("Dialog", Font.PLAIN, 12));
    setBackground(BACKGROUND_COLOR);
    setIconImage(ActionKeys.MULTICHARTS_ICON.getImage());
    
    // install may return null, so the opaque style is applied only when a delegate came back.
    TabPaneUi tabPaneUi = TabPaneUi.install((RootPaneContainer) this);
    if (tabPaneUi != null)
    {
      tabPaneUi.setOpaqueStyle(true);
      tabPaneUi.applyStyle();
    }
    JPanel contentPanel = createBorderPanel();
    contentPanel.setBorder(BorderFactory.createEmptyBorder(9, 9, 13, 9));
    
    contentPanel.add(createHeaderPanel(), "North");
    
    contentPanel.add(buildProductsPanel(), "Center");
    // The link at the bottom is only shown when the feature is enabled, visible and allowed
    if ((getApplication().getSettings().isFeatureEnabled()) && (getApplication().getSettings().isFeatureVisible()) && (getApplication().getAccount().getPermissions().isAllowed()))
    {
      // The link label gets the same colour and base font as the rest of the dialog, then is
      // enlarged by 10 percent.
      JLabel linkLabel = TimeTagLabels.MULTICHARTS_LINK.createLabel();
      linkLabel.setForeground(Color.BLACK);
      linkLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      linkLabel.setBackground(BACKGROUND_COLOR); 
      linkLabel.setBorder(BorderFactory.createEmptyBorder(15, 26, 0, 5));
      setFontScale(linkLabel, 1.1F);
      // The listener receives this dialog so that a click can act on it.
      linkLabel.addMouseListener(new LinkClickListener(this));
      linkLabel.setHorizontalAlignment(SwingConstants.LEFT);
      contentPanel.add(linkLabel, "South");
    }
    setContent((JComponent) contentPanel);
    // With no default button, pressing Enter does not activate any button in the root pane.
    getRootPane().setDefaultButton(null);
    
    // The dialog is packed before the buttons are relabelled and the button panel border is set.
    // The minimum size is then taken from the preferred size after those changes, and together
    // with setResizable(false) this fixes the window's size.
    pack();
    setButtonTexts("", TimeTagLabels.CLOSE.getText());
    getCancelButton().requestFocus();
    getButtonPanel().setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
    setMinimumSize(getPreferredSize());
    setResizable(false);
    ErrorLog.attach(this);
    
    // This call runs after every component has been added, so it sees the whole component tree.
    FontUtil.applyFonts((RootPaneContainer) this);
  }
  
  /**
   * BorderLayout gives the .NET panel its preferred height at North, and the PowerLanguage panel
   * at Center takes the rest.
   */
  protected JPanel buildProductsPanel()
  {
    JPanel productsPanel = createBorderPanel();
    productsPanel.add(createProductPanel(MultiChartsMgr.ProductType.MultiChartsDotNet, TimeTagLabels.DOTNET_TITLE, TimeTagLabels.DOTNET_SIGN, ".NET"), "North");
    productsPanel.add(createProductPanel(MultiChartsMgr.ProductType.MultiCharts, TimeTagLabels.POWERLANGUAGE_TITLE, TimeTagLabels.POWERLANGUAGE_SIGN, "PowerLanguage"), "Center");
    productsPanel.setBorder(BorderFactory.createEmptyBorder(1, 26, 1, 5));
    return productsPanel;
  }
  
  protected static JPanel createBoxPanel(int axis)
  {
    JPanel panel = createBackgroundPanel();
    panel.setLayout(new BoxLayout(panel, axis));
    return panel;
  }
  
  /**
   * The logo sits above the header text, and the text is 10 percent larger than the label's
   * default font.
   */
  private static JPanel createHeaderPanel()
  {
    JLabel headerLabel = new JLabel(TimeTagLabels.MULTICHARTS_HEADER.getText());
    headerLabel.setForeground(Color.BLACK);
    headerLabel.setBorder(BorderFactory.createEmptyBorder(30, 0, 20, 1));
    setFontScale( headerLabel, 1.1F);
    
    JPanel headerPanel = createBorderPanel();
    headerPanel.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 5));
    
    JLabel logoLabel = createIconLabel(ActionKeys.MULTICHARTS_LOGO);
    logoLabel.setHorizontalAlignment(SwingConstants.LEFT);
    
    headerPanel.add(logoLabel, "North");
    headerPanel.add(headerLabel, "Center");
    
    return headerPanel;
  }
  
  // Scales the image to 65% and cuts off its left 30 pixels
  public static Image scaleImage(Image image)
  {
	  RenderingHints renderingHints = new RenderingHints(RenderingHints.KEY_ANTIALIASING,
	            RenderingHints.VALUE_ANTIALIAS_ON);
	        renderingHints.put(RenderingHints.KEY_ALPHA_INTERPOLATION,
	            RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
	        renderingHints.put(RenderingHints.KEY_COLOR_RENDERING,
	            RenderingHints.VALUE_COLOR_RENDER_QUALITY);
	        renderingHints.put(RenderingHints.KEY_INTERPOLATION,
	            RenderingHints.VALUE_INTERPOLATION_BICUBIC);
	        renderingHints.put(RenderingHints.KEY_RENDERING,
	            RenderingHints.VALUE_RENDER_QUALITY);
	        renderingHints.put(RenderingHints.KEY_STROKE_CONTROL,
	            RenderingHints.VALUE_STROKE_PURE);
	        renderingHints.put(RenderingHints.KEY_TEXT_ANTIALIASING,
	            RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
	        
	        int scalePercentage = 65;
	        
	        int nOffset = 30;
	        // Integer division truncates. A 200x100 image gives w=130 and h=65, so the buffer is
	        // 100x65 and the image is drawn from x=-30. The source image must already be loaded,
	        // because getWidth returns -1 otherwise. Its width must also be at least 48, since 47
	        // gives w=30 and a zero-width buffer, which BufferedImage rejects.
	        int w = image.getWidth(null) * scalePercentage / 100;
	        int h = image.getHeight(null) * scalePercentage / 100;
	        BufferedImage scaled = new BufferedImage(w-nOffset, h, BufferedImage.TYPE_4BYTE_ABGR);
    Graphics2D g = scaled.createGraphics();
    try
    {
      g.setRenderingHints(renderingHints);
      // The negative x together with the width w scales the image and shifts it left in one call.
      // The first 30 scaled columns fall outside the buffer.
      g.drawImage(image, -nOffset, 0, w, h, null);
    }
    finally
    {
      // Disposing in finally releases the graphics context even when drawImage throws.
      g.dispose();
    }
    
    return scaled;
  }
  
  protected static JLabel createIconLabel(ImageResource imageId)
  {
    return createImageLabel(imageId.getImage());
  }
  
  protected static JLabel createImageLabel(Image image)
  {
    return new JLabel(new ImageIcon(image));
  }
  
  /**
   * The outer empty border spaces the product panels 2 px apart vertically. The inner
   * ProductBorder draws the grey frame around the content and the action column.
   */
  private JPanel createProductPanel(MultiChartsMgr.ProductType productType, ActionTag title, ActionTag sign, String subTitle)
  {
    JPanel contentPanel = createBorderPanel();
    contentPanel.add(createSectionPanel(subTitle), "North");
    contentPanel.add(createProductCell(title, sign), "Center");
    
    JPanel productPanel = createBorderPanel();
    productPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(2, 1, 2, 1), new ProductBorder(Color.GRAY)));
    productPanel.add(contentPanel, "Center");
    productPanel.add(createActionPanel(productType), "East");
    
    boolean isInstalled = MultiChartsStatus.isInstalled(productType);
    boolean isDetailRequired = MultiChartsStatus.isDetailRequired(productType);
    // Both conditions must hold, so an installed product that needs no detail, or a product that
    // is not installed, gets no South row.
    if ((isDetailRequired) && (isInstalled)) {
      productPanel.add(createDetailPanel(productType), "South");
    }
    return productPanel;
  }
  
  protected JPanel createProductCell(ActionTag actionTag1, ActionTag actionTag2)
  {
    // The sign text is shown at 1.6 times the font size inside a fixed 90x90 box, which sets the
    // cell's height.
    JLabel signLabel = new SignLabel(this, actionTag2.getText());
    signLabel.setHorizontalAlignment(SwingConstants.LEFT);
    setFontScale(signLabel, 1.6F);
    signLabel.setBorder(BorderFactory.createEmptyBorder(1, 10, 8, 1));
    signLabel.setForeground(Color.BLACK);
    setFixedSize(signLabel, new Dimension(90, 90));
    
    JLabel titleLabel = new JLabel(actionTag1.getText());
    // Keeps the title at the top of the cell.
    titleLabel.setVerticalAlignment(SwingConstants.TOP);
    setBoldFont(titleLabel);
    titleLabel.setForeground(Color.BLACK);
    titleLabel.setBorder(BorderFactory.createEmptyBorder(1, 1, 4, 1));
    
    JPanel cellPanel = createBorderPanel();
    cellPanel.add(signLabel, "West");
    cellPanel.add(titleLabel, "Center");
    
    return cellPanel;
  }
  
  private JPanel createActionPanel(MultiChartsMgr.ProductType productType)
  {
    // The choice of status text follows the same isDetailRequired check that createProductPanel
    // uses to decide whether to add the detail row.
    ActionTag statusTag = MultiChartsStatus.isDetailRequired(productType) ? TimeTagLabels.DETAIL_STATUS : TimeTagLabels.BASIC_STATUS;
    
    // The button text is HTML: the product label is bold at 13px, and the status text sits below
    // it in grey parentheses.
    JButton productButton = createButton(new ProductButtonListener(this, productType), "<html><body align='center'><p style='font-size:13px'><b>" + 
      TimeTagLabels.PRODUCT_BUTTON.getText() + "</b></p><span style='color:gray'>(" + statusTag.getText() + ")" + "<span></body></html>");
    
    JPanel actionPanel = createBoxPanel(BoxLayout.Y_AXIS);
    actionPanel.setBorder(BorderFactory.createEmptyBorder(3, 5, 3, 5));
    // The glue above and below centres the button vertically in the fixed 160x90 column, which
    // matches the 90-pixel sign height.
    actionPanel.add(Box.createVerticalGlue());
    actionPanel.add(productButton);
    productButton.setAlignmentX(Component.CENTER_ALIGNMENT);
    actionPanel.add(Box.createVerticalGlue());
    setFixedSize(actionPanel, new Dimension(160, 90));
    return actionPanel;
  }
  
  private JPanel createDetailPanel(MultiChartsMgr.ProductType productType)
  {
    JPanel detailPanel = createBackgroundPanel();
    // Right-aligned, with 3 px horizontal and 2 px vertical gaps.
    detailPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 3, 2));
    
    // The version is passed through ErrorLog.toDisplayString and the product name follows it. Both
    // values fill the PRODUCT_DETAIL_TEXT pattern in that order.
    JLabel detailLabel = new JLabel(TimeTagLabels.PRODUCT_DETAIL_TEXT.format(new String[] { ErrorLog.toDisplayString(MultiChartsStatus.getVersion(productType)), productType.productName() }));
    
    detailLabel.setForeground(Color.BLACK);
    detailLabel.setBorder(BorderFactory.createEmptyBorder(1, 10, 8, 1));
    setBoldFont(detailLabel);
    detailPanel.add(detailLabel);
    
    JButton detailButton = createButton(new DetailButtonListener(this, productType), 
      "<html><body align='center'><p style='font-size:11px'><b>" + TimeTagLabels.DETAIL_BUTTON.getText() + "</b></p></body></html>");
    
    detailButton.setAlignmentX(Component.CENTER_ALIGNMENT);
    setFixedSize(detailButton, new Dimension(123, 36));
    // The strut adds 10 px between the label and the button, on top of the FlowLayout gaps.
    detailPanel.add(Box.createHorizontalStrut(10));
    detailPanel.add(detailButton);
    detailPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 4, 0));
    
    return detailPanel;
  }
  
  private JButton createButton(ActionListener listener, String label)
  {
    // Every button here is a DialogButton that holds this dialog, with black text on the shared
    // background.
    JButton button = new DialogButton(this, label);
    button.setForeground(Color.BLACK);
    button.setBackground(BACKGROUND_COLOR);
    button.addActionListener(listener);
    return button;
  }
  
  protected static JPanel createSectionPanel(String subTitle)
  {
    // The logo is rescaled on each call, so every section panel draws its own cropped copy.
    JLabel logoLabel = createImageLabel(scaleImage(ActionKeys.MULTICHARTS_LOGO.getImage()));
    logoLabel.setBorder(BorderFactory.createEmptyBorder(0, 3, 3, 3));
    JLabel subTitleLabel = new JLabel(subTitle);
    setFontScale( subTitleLabel, 1.7F);
    
    JPanel subTitlePanel = createBorderPanel();
    subTitlePanel.add(subTitleLabel, "Center");
    
    // The logo sits left of the subtitle.
    JPanel sectionPanel = createBoxPanel(BoxLayout.X_AXIS);
    sectionPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 3, 3));
    sectionPanel.add(logoLabel);
    sectionPanel.add(subTitlePanel);
    
    return sectionPanel;
  }
  
  protected static JPanel createBorderPanel()
  {
    JPanel panel = createBackgroundPanel();
    panel.setLayout(new BorderLayout());
    return panel;
  }
  
  /**
   * A new FlowLayout centres the component with 5 px gaps.
   */
  protected static JPanel createFlowPanel(JComponent component)
  {
    JPanel panel = createBackgroundPanel();
    panel.setLayout(new FlowLayout());
    panel.add(component);
    return panel;
  }
  
  protected static JPanel createBackgroundPanel()
  {
    JPanel panel = new JPanel();
    panel.setBackground(BACKGROUND_COLOR);
    return panel;
  }
  
  protected static void setFontScale(JComponent component, float scale)
  {
    Font font = component.getFont();
    // The new size is relative to the current one, so repeated calls compound. For example, 12pt
    // scaled by 1.1 gives 13.2pt.
    component.setFont(font.deriveFont(font.getSize2D() * scale));
  }
  
  protected static void setBoldFont(JComponent component)
  {
    // deriveFont(int) replaces the whole style, so an italic font becomes plain bold.
    component.setFont(component.getFont().deriveFont(Font.BOLD));
  }
  
  protected static void setFixedSize(JComponent comp, Dimension size)
  {
    // Setting all three sizes pins the component whether the layout reads the preferred size
    // (BorderLayout, FlowLayout) or the minimum and maximum sizes (BoxLayout).
    comp.setMaximumSize(size);
    comp.setMinimumSize(size);
    comp.setPreferredSize(size);
  }
  
  static Color getBackgroundColor()
  {
    return BACKGROUND_COLOR;
  }
}

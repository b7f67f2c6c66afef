package ixnorel.multichart;

import java.awt.BorderLayout;
import java.awt.Color;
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

import veldaren.plaf.TabPaneUi;

import jclient.AppContext;

import jutils.BaseDialog;
import jutils.ErrorLog;

import trader.common.FontUtil;
import trader.common.ActionKeys;
import trader.common.ImageResource;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * Dialog with one framed row per product and a single Close button; every panel, label and button
 * shares BACKGROUND_COLOR so the dialog reads as one surface.
 */
public class MultiChartsDialog
  extends BaseDialog
{
  private static final Color BACKGROUND_COLOR = new Color(212, 212, 212);
  
  private static AppContext getApplication()
  {
    return AppContext.getInstance();
  }
  
  /**
   * Hiding OK leaves Close as the only button.
   */
  @Override
  protected boolean isOkButtonVisible()
  {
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
  
  public MultiChartsDialog(Window paramWindow)
  {
    super(paramWindow);
    setTitle("MultiCharts");
    
    // Style 0 is Font.PLAIN.
    setFont(new Font("Dialog", 0, 12));
    setBackground(BACKGROUND_COLOR);
    setIconImage(ActionKeys.MULTICHARTS_ICON.getImage());
    
    // install can return null, so styling is applied only when a UI was installed.
    TabPaneUi localTabPaneUi = TabPaneUi.install((RootPaneContainer) this);
    if (localTabPaneUi != null)
    {
      localTabPaneUi.setOpaqueStyle(true);
      localTabPaneUi.applyStyle();
    }
    JPanel localJPanel1 = createBorderPanel();
    JPanel localJPanel2 = localJPanel1;
    localJPanel2.setBorder(BorderFactory.createEmptyBorder(9, 9, 13, 9));
    
    localJPanel2.add(createHeaderPanel(), "North");
    
    localJPanel2.add(buildProductsPanel(), "Center");
    // The link at the bottom is only shown when the feature is enabled, visible and allowed
    if ((getApplication().getSettings().isFeatureEnabled()) && (getApplication().getSettings().isFeatureVisible()) && (getApplication().getAccount().getPermissions().isAllowed()))
    {
      JLabel localJLabel = TimeTagLabels.MULTICHARTS_LINK.createLabel();
      localJLabel.setForeground(Color.BLACK);
      localJLabel.setFont(new Font("Dialog", 0, 12));
      localJLabel.setBackground(BACKGROUND_COLOR); 
      localJLabel.setBorder(BorderFactory.createEmptyBorder(15, 26, 0, 5));
      setFontScale(localJLabel, 1.1F);
      localJLabel.addMouseListener(new LinkClickListener(this));
      // 2 is SwingConstants.LEFT.
      localJLabel.setHorizontalAlignment(2);
      localJPanel2.add(localJLabel, "South");
    }
    setContent((JComponent) localJPanel2);
    // With no default button, Enter fires no button.
    getRootPane().setDefaultButton(null);
    
    // pack must come first: the minimum size below is taken from the packed preferred size, then
    // resizing is disabled.
    pack();
    // The OK label stays empty because OK is hidden.
    setButtonTexts("", TimeTagLabels.CLOSE.getText());
    getCancelButton().requestFocus();
    getButtonPanel().setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
    setMinimumSize(getPreferredSize());
    setResizable(false);
    ErrorLog.attach(this);
    
    // Runs after all content is added so it reaches every component.
    FontUtil.applyFonts((RootPaneContainer) this);
  }
  
  protected JPanel buildProductsPanel()
  {
    JPanel localJPanel = createBorderPanel();
    // BorderLayout stacks .NET on top and PowerLanguage below it.
    localJPanel.add(createProductPanel(MultiChartsMgr.ProductType.MultiChartsDotNet, TimeTagLabels.DOTNET_TITLE, TimeTagLabels.DOTNET_SIGN, ".NET"), "North");
    localJPanel.add(createProductPanel(MultiChartsMgr.ProductType.MultiCharts, TimeTagLabels.POWERLANGUAGE_TITLE, TimeTagLabels.POWERLANGUAGE_SIGN, "PowerLanguage"), "Center");
    localJPanel.setBorder(BorderFactory.createEmptyBorder(1, 26, 1, 5));
    return localJPanel;
  }
  
  protected static JPanel createBoxPanel(int paramInt)
  {
    JPanel localJPanel = createBackgroundPanel();
    localJPanel.setLayout(new BoxLayout(localJPanel, paramInt));
    return localJPanel;
  }
  
  private static JPanel createHeaderPanel()
  {
    JLabel localJLabel1 = new JLabel(TimeTagLabels.MULTICHARTS_HEADER.getText());
    localJLabel1.setForeground(Color.BLACK);
    localJLabel1.setBorder(BorderFactory.createEmptyBorder(30, 0, 20, 1));
    setFontScale( localJLabel1, 1.1F);
    
    JPanel localJPanel = createBorderPanel();
    localJPanel.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 5));
    
    JLabel localJLabel2 = createIconLabel(ActionKeys.MULTICHARTS_LOGO);
    localJLabel2.setHorizontalAlignment(2);
    
    localJPanel.add(localJLabel2, "North");
    localJPanel.add(localJLabel1, "Center");
    
    return localJPanel;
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
	        
	        // Integer math truncates: a 200x100 image gives w=130, h=65 and a 100x65 result. The
	        // image must be loaded (getWidth(null) is -1 otherwise) and at least 48 px wide, or
	        // w-nOffset is not positive and BufferedImage throws.
	        int scalePercentage = 65;
	        
	        int nOffset = 30;
	        int w = image.getWidth(null) * scalePercentage / 100;
	        int h = image.getHeight(null) * scalePercentage / 100;
	        BufferedImage scaled = new BufferedImage(w-nOffset, h, BufferedImage.TYPE_4BYTE_ABGR);
    Graphics2D g = scaled.createGraphics();
    try
    {
      g.setRenderingHints(renderingHints);
      // Drawing at x=-30 pushes the leftmost 30 scaled pixels outside the target.
      g.drawImage(image, -nOffset, 0, w, h, null);
    }
    finally
    {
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
  
  private JPanel createProductPanel(MultiChartsMgr.ProductType productType, ActionTag title, ActionTag sign, String subTitle)
  {
    JPanel localJPanel = createBorderPanel();
    localJPanel.add(createSectionPanel(subTitle), "North");
    localJPanel.add(createProductCell(title, sign), "Center");
    
    JPanel localJPanel2 = createBorderPanel();
    // The outer empty border leaves a 2 px gap between product frames; ProductBorder draws the
    // gray frame inside it.
    localJPanel2.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(2, 1, 2, 1), new ProductBorder(Color.GRAY)));
    localJPanel2.add(localJPanel, "Center");
    localJPanel2.add(createActionPanel(productType), "East");
    
    boolean isInstalled = MultiChartsStatus.isInstalled(productType);
    boolean isDetailRequired = MultiChartsStatus.isDetailRequired(productType);
    // The detail row needs both conditions; the action panel's status text uses the same
    // isDetailRequired check.
    if ((isDetailRequired) && (isInstalled)) {
      localJPanel2.add(createDetailPanel(productType), "South");
    }
    return localJPanel2;
  }
  
  protected JPanel createProductCell(ActionTag actionTag1, ActionTag actionTag2)
  {
    JLabel localJLabel1 = new SignLabel(this, actionTag2.getText());
    localJLabel1.setHorizontalAlignment(2);
    setFontScale(localJLabel1, 1.6F);
    localJLabel1.setBorder(BorderFactory.createEmptyBorder(1, 10, 8, 1));
    localJLabel1.setForeground(Color.BLACK);
    // 90 px high, the same as the action panel, so both sides of a row line up.
    setFixedSize(localJLabel1, new Dimension(90, 90));
    
    JLabel localJLabel2 = new JLabel(actionTag1.getText());
    // 1 is SwingConstants.TOP, keeping the title at the top of the cell.
    localJLabel2.setVerticalAlignment(1);
    setBoldFont(localJLabel2);
    localJLabel2.setForeground(Color.BLACK);
    localJLabel2.setBorder(BorderFactory.createEmptyBorder(1, 1, 4, 1));
    
    JPanel localJPanel = createBorderPanel();
    localJPanel.add(localJLabel1, "West");
    localJPanel.add(localJLabel2, "Center");
    
    return localJPanel;
  }
  
  private JPanel createActionPanel(MultiChartsMgr.ProductType productType)
  {
    ActionTag localTag = MultiChartsStatus.isDetailRequired(productType) ? TimeTagLabels.DETAIL_STATUS : TimeTagLabels.BASIC_STATUS;
    
    JButton localJButton = createButton(new ProductButtonListener(this, productType), "<html><body align='center'><p style='font-size:13px'><b>" + 
      TimeTagLabels.PRODUCT_BUTTON.getText() + "</b></p><span style='color:gray'>(" + localTag.getText() + ")" + "<span></body></html>");
    
    // 1 is BoxLayout.Y_AXIS.
    JPanel localJPanel = createBoxPanel(1);
    localJPanel.setBorder(BorderFactory.createEmptyBorder(3, 5, 3, 5));
    // Glue above and below centers the button vertically in the fixed 160x90 box.
    localJPanel.add(Box.createVerticalGlue());
    localJPanel.add(localJButton);
    localJButton.setAlignmentX(0.5F);
    localJPanel.add(Box.createVerticalGlue());
    setFixedSize(localJPanel, new Dimension(160, 90));
    return localJPanel;
  }
  
  private JPanel createDetailPanel(MultiChartsMgr.ProductType productType)
  {
    JPanel localJPanel = createBackgroundPanel();
    // FlowLayout.RIGHT (2) with 3 px horizontal and 2 px vertical gaps.
    localJPanel.setLayout(new FlowLayout(2, 3, 2));
    
    // Format arguments are the version first, then the product name.
    JLabel localJLabel = new JLabel(TimeTagLabels.PRODUCT_DETAIL_TEXT.format(new String[] { ErrorLog.toDisplayString(MultiChartsStatus.getVersion(productType)), productType.productName() }));
    
    localJLabel.setForeground(Color.BLACK);
    localJLabel.setBorder(BorderFactory.createEmptyBorder(1, 10, 8, 1));
    setBoldFont(localJLabel);
    localJPanel.add(localJLabel);
    
    JButton localJButton = createButton(new DetailButtonListener(this, productType), 
      "<html><body align='center'><p style='font-size:11px'><b>" + TimeTagLabels.DETAIL_BUTTON.getText() + "</b></p></body></html>");
    
    localJButton.setAlignmentX(0.5F);
    setFixedSize(localJButton, new Dimension(123, 36));
    localJPanel.add(Box.createHorizontalStrut(10));
    localJPanel.add(localJButton);
    localJPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 4, 0));
    
    return localJPanel;
  }
  
  private JButton createButton(ActionListener listener, String label)
  {
    JButton localJButton = new DialogButton(this, label);
    localJButton.setForeground(Color.BLACK);
    localJButton.setBackground(BACKGROUND_COLOR);
    localJButton.addActionListener(listener);
    return localJButton;
  }
  
  protected static JPanel createSectionPanel(String paramString)
  {
    JLabel localJLabel1 = createImageLabel(scaleImage(ActionKeys.MULTICHARTS_LOGO.getImage()));
    localJLabel1.setBorder(BorderFactory.createEmptyBorder(0, 3, 3, 3));
    JLabel localJLabel2 = new JLabel(paramString);
    setFontScale( localJLabel2, 1.7F);
    
    JPanel localJPanel1 = createBorderPanel();
    localJPanel1.add(localJLabel2, "Center");
    
    // 0 is BoxLayout.X_AXIS: the logo sits left of the subtitle.
    JPanel localJPanel2 = createBoxPanel(0);
    localJPanel2.setBorder(BorderFactory.createEmptyBorder(5, 5, 3, 3));
    localJPanel2.add(localJLabel1);
    localJPanel2.add(localJPanel1);
    
    return localJPanel2;
  }
  
  protected static JPanel createBorderPanel()
  {
    JPanel localJPanel = createBackgroundPanel();
    localJPanel.setLayout(new BorderLayout());
    return localJPanel;
  }
  
  protected static JPanel createFlowPanel(JComponent paramJComponent)
  {
    JPanel localJPanel = createBackgroundPanel();
    localJPanel.setLayout(new FlowLayout());
    localJPanel.add(paramJComponent);
    return localJPanel;
  }
  
  protected static JPanel createBackgroundPanel()
  {
    JPanel localJPanel = new JPanel();
    localJPanel.setBackground(BACKGROUND_COLOR);
    return localJPanel;
  }
  
  /**
   * Multiplies the current size, so repeated calls compound: 12 pt * 1.1 = 13.2 pt. The float size
   * keeps the fraction.
   */
  protected static void setFontScale(JComponent paramJComponent, float paramFloat)
  {
    Font localFont = paramJComponent.getFont();
    paramJComponent.setFont(localFont.deriveFont(localFont.getSize2D() * paramFloat));
  }
  
  protected static void setBoldFont(JComponent paramJComponent)
  {
    // 1 is Font.BOLD.
    paramJComponent.setFont(paramJComponent.getFont().deriveFont(1));
  }
  
  /**
   * Setting all three sizes makes BoxLayout and BorderLayout hold the component at exactly this
   * size.
   */
  protected static void setFixedSize(JComponent comp, Dimension size)
  {
    comp.setMaximumSize(size);
    comp.setMinimumSize(size);
    comp.setPreferredSize(size);
  }
  
  static Color getBackgroundColor()
  {
    return BACKGROUND_COLOR;
  }
}

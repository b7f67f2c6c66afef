package veldaren.sidecar;

import veldaren.ButtonBar;
import feature.desktop.DesktopToolWindow;
import feature.font.FontHolder;
import feature.font.FontSizeAdjuster;
import feature.font.FontType;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jalrotor.models.Callback;

import jclient.AppContext;

import pelbetec.HotkeyProvider;

import belvalio.ScaleFactor;

import veldaren.SidecarAware;

import jutils.ErrorLog;
import jutils.IconKind;
import jutils.WindowSource;

import trader.common.ComponentUtil;
import trader.common.factory.ReusableSidecar;
import trader.common.hotkey.HotkeyHandler;
import trader.tab.MultiTabFrame;

import obtator.jclient.DialogHandler;
import obtator.i18n.LocaleUtil;
import obtator.trader.common.DerivativeManagerHolder;

public class SidecarWindow extends JDialog implements
        WindowSource,
        HotkeyProvider,
        DialogHandler,
        SidecarAware,
        FontHolder
{
    public static final String NAME = "SidecarWindow";

    /**
     * Verdana lacks CJK glyphs, so CJK locales use the logical Dialog font at the same size.
     */
    public static final Font DEFAULT_FONT = LocaleUtil.isCurrentCjk()
            ? Font.decode("Dialog-11") : Font.decode("Verdana-11");

    public static final String PACK_ANIMATION_RUNNING = "PACK_ANIMATION_RUNNING";

    /** The font of the texts in a sidecar. */
    public static final Font BASE_FONT = DEFAULT_FONT;

    /** The font of the buttons in a sidecar. */
    public static final Font BUTTON_FONT = DEFAULT_FONT.deriveFont(Font.BOLD);

    private static int DEFAULT_WIDTH = 360;
    private static int DEFAULT_HEIGHT = 600;
    private static int SIDE_WIDTH = 265;

    /**
     * This is a fraction of the sidecar's own area, used by shouldYieldTo.
     */
    private static float OVERLAP_THRESHOLD = .2f;

    private static final Set<SidecarWindowListener> LISTENERS = new HashSet<SidecarWindowListener>();
    private static final Set<OwnerVisibilityListener> OWNER_LISTENERS = new HashSet<OwnerVisibilityListener>();
    private static final Set<SidecarWindow> VISIBLE_WINDOWS = new HashSet<SidecarWindow>();
    private static final Collection<ReusableSidecar> REUSABLE_WINDOWS = new HashSet<ReusableSidecar>();

    private DerivativeManagerHolder derivativeManager;
    private final FontType fontType;

    private SidecarContainer container;
    private SidecarLayoutBase layout;
    private SidecarRootPane rootPane;
    private Window owner;
    private boolean dismissed = false;
    private boolean animating = false;
    private SidecarSideLocation sideLocation = SidecarSideLocation.RIGHT;
    private HotkeyHandler hotkeyHandler;
    private ButtonBar toolbar;
    private SidecarSideLocation preferredSide;
    private boolean autoPosition = true;
    private int gap = 20;
    private List<Runnable> pendingActions = new ArrayList<Runnable>();
    private final SidecarResizer resizer = new SidecarResizerImpl(this, this);
    private SidecarFadeAnimation visibility;
    private boolean disposed;
    private boolean keptOnScreen = true;
    private boolean autoHide = true;
    private SidecarChrome chrome;
    private SidecarBehavior behavior;

    public HotkeyHandler hotkeyHandler()
    {
        return hotkeyHandler;
    }

    public boolean isDraggable()
    {
        return false;
    }

    public SidecarContainer getContainer()
    {
        return container;
    }

    /**
     * Tells the panel that the sidecar shows that it is no longer the active content.
     */
    public void deactivate()
    {
        TitledSidecarPanel content = container == null ? null : container.getContent();
        if (content != null)
            content.deactivate();
    }

    public SidecarLayoutBase getSidecarLayout()
    {
        return layout;
    }

    public SidecarRootPane getSidecarRootPane()
    {
        return rootPane;
    }

    public SidecarDisplayMode getDisplayMode()
    {
        return layout.getDisplayMode();
    }

    public SidecarSideLocation getSideLocation()
    {
        return sideLocation;
    }

    public Color getBorderColor()
    {
        return IconKind.SIDECAR_BORDER;
    }

    public Color getForegroundColor()
    {
        return Color.WHITE;
    }

    public Color getTitleBackground()
    {
        return UIManager.getColor("Sidecar.titleBackground");
    }

    public Color getBackgroundColor()
    {
        return IconKind.SIDECAR_BACKGROUND;
    }

    public SidecarSideLocation getPreferredSide()
    {
        return preferredSide;
    }

    public Window getOwnerWindow()
    {
        return owner;
    }

    public int getSideWidth()
    {
        return SIDE_WIDTH;
    }

    public int getCornerRadius()
    {
        return ((SidecarRootPane) getRootPane()).getCornerRadius();
    }

    public boolean isRepositionEnabled()
    {
        return autoPosition;
    }

    public boolean isDisposed()
    {
        return disposed;
    }

    public SidecarResizer getResizer()
    {
        return resizer;
    }

    public void setPreferredSide(SidecarSideLocation side)
    {
        this.preferredSide = side;
    }

    public void setAutoPosition(boolean autoPosition)
    {
        this.autoPosition = autoPosition;
    }

    public void setDerivativeManager(DerivativeManagerHolder manager)
    {
        this.derivativeManager = manager;
    }

    public void setGap(int gap)
    {
        this.gap = gap;
    }

    public boolean canFade()
    {
        return true;
    }

    public boolean isEmbedded()
    {
        return false;
    }

    public boolean isAutoPositioned()
    {
        return true;
    }

    /**
     * Returns the font type.
     */
    @Override
    public FontType getFontType()
    {
        return fontType;
    }

    /**
     * Returns whether the window may be closed. The default implementation
     * returns true.
     */
    protected boolean onClosingWindow()
    {
        return true;
    }

    /**
     * Invoked before the window is closed. By default, the callback is executed
     * with Boolean.TRUE.
     */
    protected void requestClose(Callback<Boolean> callback)
    {
        confirmClose(callback);
    }

    /**
     * The default implementation returns false.
     */
    protected boolean isVisibleOnShow()
    {
        return false;
    }

    /**
     * The default implementation returns true.
     */
    protected boolean isClosable()
    {
        return true;
    }

    public void onOpen()
    {}

    public void onClose()
    {}

    /**
     * The default implementation returns false.
     */
    public boolean acceptsOwner(Window window)
    {
        return false;
    }

    public SidecarWindow(JDialog parent, SidecarLayoutBase layout)
    {
        super(parent);
        this.fontType = FontType.MOSAIC;
        this.hotkeyHandler = new BaseSidecarHotkeyHandler(this);
        init(parent, layout);
        // Only this constructor queues the state callback. The others do not.
        ErrorLog.invokeLater(new SidecarStateCallback(this));
        registerReusable();
    }

    /**
     * Creates a sidecar with the given font type; in fast mode the UI is not
     * initialized.
     * 
     * @param parent dialog
     * @param layout layout
     * @param fontType font type
     * @param fastMode flag to skip the UI initialization
     */
    public SidecarWindow(JDialog parent, SidecarLayoutBase layout,
            FontType fontType, boolean fastMode)
    {
        super(parent);
        this.fontType = fontType != null ? fontType : FontType.MOSAIC;
        this.hotkeyHandler = new BaseSidecarHotkeyHandler(this);
        if (!fastMode)
        {
            init(parent, layout);
        }
        else
        {
            this.layout = layout;
        }
        registerReusable();
    }

    @Override
    public Window getWindow()
    {
        return getOwner();
    }

    protected void applySize()
    {
        Font defaultFont = getFontType().font();
        Font scaledDefaultFont = defaultFont
                .deriveFont((float) getFontType().getInitialFontData().getSize());
        ScaleFactor scaleFactor = new ScaleFactor(FontSizeAdjuster
                .getScale(scaledDefaultFont, defaultFont));

        setSize(scaleFactor.scale(new Dimension(getDefaultWidth(),
                getDefaultHeight())));
    }

    public SidecarWindow(Window parent, SidecarLayoutBase layout)
    {
        this(parent, layout, null);
    }

    public SidecarWindow(Window parent, SidecarLayoutBase layout,
            FontType fontType)
    {
        this(parent, layout, fontType, false);
    }

    /**
     * Creates a sidecar with the given font type; in fast mode the UI is not
     * initialized.
     * 
     * @param parent dialog
     * @param layout layout
     * @param fontType font type
     * @param fastMode flag to skip the UI initialization
     */
    public SidecarWindow(Window parent, SidecarLayoutBase layout,
            FontType fontType, boolean fastMode)
    {
        // The AWT owner of a docked DesktopToolWindow is its dock host's window, while init keeps the
        // given parent as owner. So getWindow and getOwnerWindow can return different windows.
        super(resolveOwner(parent));
        this.fontType = fontType != null ? fontType : FontType.MOSAIC;
        // Frame hotkeys exist only for a JFrame parent. Any other parent gets the no-frame
        // handler.
        this.hotkeyHandler = parent instanceof JFrame
                ? new FrameHotkeyHandler((JFrame) parent, this)
                : FrameHotkeyHandler.NO_FRAME;
        // In fast mode only the layout is stored. The root pane, container and animation stay
        // null, and no owner is recorded.
        if (!fastMode)
        {
            init(parent, layout);
            registerReusable();
        }
        else
        {
            this.layout = layout;
            registerReusable();
        }
    }

    private void registerReusable()
    {
        if (this instanceof ReusableSidecar)
            REUSABLE_WINDOWS.add((ReusableSidecar) this);
    }

    public void setLayoutAndRefresh(SidecarLayoutBase layout)
    {
        this.layout = layout;
        updateLocation();
    }

    public static Window resolveOwner(Window owner)
    {
        if (owner instanceof DesktopToolWindow
                && ((DesktopToolWindow) owner).isDocked())
            return ((DesktopToolWindow) owner).getDockHost().getFrame().getWindow();
        else
            return owner;
    }

    protected void init(Window parent, SidecarLayoutBase layout)
    {
        this.owner = parent;
        // The owner must be assigned first, because conflicts are found by comparing each visible
        // sidecar's owner with this one.
        disposeConflicting();

        // Decoration can only change while the window is not displayable, so this happens before
        // anything can realize it.
        setUndecorated(true);

        // The layout must be set before getDisplayMode, which reads it.
        this.layout = layout;
        getDisplayMode().doTransparentWindow(this);

        setFocusableWindowState(true);
        setFocusable(true);

        // The custom root pane is installed before the content pane, so the container ends up
        // inside it.
        rootPane = createRootPane(this);
        setRootPane(rootPane);

        // These Apple AWT properties turn off the native shadow and dragging by the window
        // background.
        if (ErrorLog.isMac())
        {
            rootPane.putClientProperty("Window.shadow", Boolean.FALSE);
            rootPane.putClientProperty("apple.awt.draggableWindowBackground",
                    Boolean.FALSE);
        }

        container = createContainer(this);
        setContentPane(container);
        SidecarSidePane sidePane = createSidePane(this);
        if (sidePane != null)
            container.add(sidePane, java.awt.BorderLayout.WEST);
        behavior = createBehavior(this);
        chrome = createChrome(this);
        if (chrome != null)
            container.add(chrome, java.awt.BorderLayout.NORTH);

        // Size comes before location, so the layout computes the position for a window already at
        // its default size.
        applySize();
        updateLocation();

        getRootPane().putClientProperty(HotkeyHandler.ROOT_PANE_KEY, Boolean.TRUE);
        visibility = createVisibility(layout);

        if (getDisplayMode() == SidecarDisplayMode.CUSTOM_WINDOW_SHAPE)
            setBackground(getBackgroundColor());

        repaintShape();
    }

    protected void repaintShape()
    {
        // During construction and in fast mode the layout may still be null. A custom shape exists
        // only in the custom window shape display mode.
        if (layout == null || getDisplayMode() != SidecarDisplayMode.CUSTOM_WINDOW_SHAPE)
            return;
        ComponentUtil.setWindowShape(this, getCustomShape());
        repaint();
    }

    @Override
    public void setBounds(int x, int y, int width, int height)
    {
        // Old bounds are captured first so the shape is rebuilt only on a real change, not on
        // every no-op call.
        final Rectangle oldBounds = getBounds();
        super.setBounds(x, y, width, height);
        if (!ErrorLog.equal(oldBounds, getBounds()))
            repaintShape();
    }

    public Shape getCustomShape()
    {
        return ((SidecarRootPane) getRootPane()).createShape(this);
    }

    private SidecarFadeAnimation createVisibility(SidecarLayoutBase layout)
    {
        return new SidecarWindowFadeAnimation(this, this, layout.getAnimation());
    }

    /**
     * Show the window
     */
    @Override
    @Deprecated
    public void show()
    {
        // In AWT, super.setVisible(true) ends up calling show(), so this guard also keeps
        // setVisibleNow from showing a disposed window.
        if (disposed) return;
        super.show();
    }

    /**
     * Dispose the window
     */
    @Override
    public void dispose()
    {
        // The disposed flag is set on every call, but the derivative manager is destroyed only on
        // the first. Stopping the animation, untracking and super.dispose still run on repeat
        // calls, so listeners are notified each time.
        if (disposed || derivativeManager == null)
            disposed = true;
        else
        {
            derivativeManager.destroy();
            disposed = true;
        }

        if (visibility != null)
        {
            visibility.stop();
        }
        trackVisibility(this, false);
        if (owner != null)
            owner.removeComponentListener(ownerFollower);

        super.dispose();

        // Removal from the reusable set happens after the Swing dispose.
        boolean reusable = REUSABLE_WINDOWS.contains(this);
        if (reusable)
            SidecarWindow.REUSABLE_WINDOWS.remove(this);
    }

    protected SidecarContainer createContainer(SidecarWindow sidecar)
    {
        return new SidecarContainer(sidecar);
    }

    /**
     * Creates the frame drawn above the content of the window, which holds its title bar and
     * controls.
     */
    protected SidecarChrome createChrome(SidecarWindow sidecar)
    {
        return new SidecarChrome(sidecar);
    }

    /**
     * Creates the title bar that the frame of the window shows; none by default.
     */
    protected SidecarTitleBar createTitleBar()
    {
        return null;
    }

    /**
     * Creates the controls that the frame of the window shows at its right; none by default.
     */
    protected SidecarControls createControls(SidecarWindow sidecar)
    {
        return null;
    }

    /**
     * Creates how the window follows its owner.
     */
    protected SidecarBehavior createBehavior(SidecarWindow sidecar)
    {
        return new SidecarBehavior(sidecar);
    }

    /** The frame drawn above the content, with the title bar of the window. */
    public SidecarChrome getDecoration()
    {
        return chrome;
    }

    /** The container that the content of the window is set in. */
    public SidecarContainer getContentArea()
    {
        return container;
    }

    /** The layout that places and sizes the window. */
    public SidecarLayoutBase getLayoutPolicy()
    {
        return layout;
    }

    /**
     * Whether the window may be detached from its owner.
     */
    public boolean isDetachable()
    {
        return true;
    }

    /** The container that navigates between the panels of the window. */
    public SidecarContainer getNavigator()
    {
        return getContainer();
    }

    protected SidecarRootPane createRootPane(SidecarWindow window)
    {
        return new SidecarRootPane(window);
    }

    protected SidecarConstraints createConstraints()
    {
        return new SidecarHeader(this);
    }

    public final void requestCloseFor(JComponent component)
    {
        if (!onClosingWindow()) return;
        requestClose(new CloseCallback(this, component));
    }

    /**
     * Returns default width
     */
    public int getDefaultWidth()
    {
        return DEFAULT_WIDTH;
    }

    /**
     * Returns default height
     */
    public int getDefaultHeight()
    {
        return DEFAULT_HEIGHT;
    }

    protected int getMinContentGap()
    {
        return 40;
    }

    public int getExtraHeight()
    {
        return 0;
    }

    public void packWithAnimation(boolean animated)
    {
        // With animated false nothing happens at all. pack() always passes true.
        if (!animated) return;
        ((JComponent) getContentPane()).putClientProperty(
                SidecarWindow.PACK_ANIMATION_RUNNING, Boolean.TRUE);
        getContainer().getScrollPane().setVerticalScrollBarPolicy(
                JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        fitContentSize();
    }

    protected void fitContentSize()
    {
        final Container pane = this.getContentPane();
        // Clearing a stored preferred size makes the next call compute it from the current
        // content.
        pane.setPreferredSize(null);

        final Dimension size = pane.getPreferredSize();
        if (size.getHeight() < pane.getHeight()
                && pane.getHeight() - size.getHeight() < getMinContentGap())
            return;

        // The running resize is stopped first so it does not keep moving toward the old targets.
        resizer.stop();
        resizer.setTargetWidth(hasFixedWidth() ? getWidth() : (int) size.getWidth());
        resizer.setTargetHeight((int) size.getHeight());
        resizer.start();
    }

    /**
     * Whether the window keeps its width when it is fitted to its content.
     */
    protected boolean hasFixedWidth()
    {
        return false;
    }

    /**
     * Pack with animation
     */
    @Override
    public void pack()
    {
        packWithAnimation(true);
    }

    public void setVisibleWithFade(boolean visible, boolean fadeIn)
    {
        // A dismissed window is never shown again through this path.
        if (visible && dismissed)
            return;

        if (fadeIn)
        {
            setVisible(visible);
            return;
        }

        // The fadeIn parameter is reused here. When the mode supports fading, opacity jumps
        // straight to fully opaque or fully transparent and no animation runs.
        fadeIn = getDisplayMode().supportsFadeAnimation();
        if (fadeIn)
        {
            if (visible)
                ComponentUtil.setWindowOpacity((Window) this, 1f);
            else
                ComponentUtil.setWindowOpacity((Window) this, 0f);
        }

        setVisibleNow(visible);
    }

    /**
     * Set visible analog of Component#setVisible
     */
    @Override
    public void setVisible(boolean visible)
    {
        // the sidecar is not shown while its owner frame is minimized
        if (visible && owner instanceof JFrame
                && (((JFrame) owner).getExtendedState() & Frame.ICONIFIED) > 0)
            return;

        // For sidecars that are visible on show, any hide is permanent. Once dismissed, later show
        // requests are refused and the non-fading path disposes the window.
        if (isVisibleOnShow() && !visible) dismissed = true;
        boolean fadeIn = getDisplayMode().supportsFadeAnimation();

        if (!fadeIn)
        {
            if (dismissed)
            {
                dispose();
                return;
            }
            setVisibleWithFade(visible, false);
            return;
        }
        // A request matching the direction of a running fade is ignored, which keeps the animation
        // from restarting.
        if (visible == this.visibility.isFadeIn() && this.animating)
            return;
        // This returns only when the Swing state and the visible set already agree, so a
        // disagreement between them gets through and is repaired below.
        if (visible == this.isVisible()
                && visible == SidecarWindow.VISIBLE_WINDOWS.contains(this))
            return;
        // The window is registered as visible but is not shown. The inconsistency is logged, and
        // processing continues so that the hide clears the stale entry.
        if (SidecarWindow.VISIBLE_WINDOWS.contains(this) && !visible
                && !this.isVisible())
        {
            ErrorLog.errorFormat("Invalid sidecar state detected (visible = %s; visibility to set = %s; animation fade in = %s, animation running = %s) for %s; all visible sidecars=%s",
                    new Object[] {isVisible(), visible,
                    this.visibility.isFadeIn(), animating, this,
                    SidecarWindow.VISIBLE_WINDOWS});
        }

        // The visible set is updated when the fade starts, not when it ends. The animation is
        // stopped before its direction changes so it restarts from its current state.
        trackVisibility(this, visible);
        this.visibility.stop();
        this.visibility.setFadeIn(visible);
        this.visibility.start();
    }

    /**
     * Sets the visibility immediately, without animation.
     * 
     * @param visible the new visibility
     */
    public void setVisibleNow(boolean visible)
    {
        // This does nothing when the state already matches, so listeners are not notified twice.
        // Tracking runs before the actual show or hide.
        if (visible == isVisible())
            return;
        else
        {
            trackVisibility(this, visible);
            super.setVisible(visible);
        }
    }

    public void addComponent(Component component)
    {
        rootPane.getLayerPanel().attach(component);
        rootPane.revalidate();
    }

    public void removeComponent(Component component)
    {
        rootPane.getLayerPanel().detach(component);
        rootPane.revalidate();
    }

    /**
     * Notifies the layout of a change if it supports such notifications.
     */
    public void notifyLayoutChanged()
    {
        if (!(layout instanceof Notifiable)) return;
        ((Notifiable) layout).layoutChanged();
    }

    /**
     * Refresh the window.
     */
    public void refresh()
    {
        notifyLayoutChanged();
        layoutWindow();
    }

    /**
     * Refresh the window; with resize, it first takes the size that its layout asks for.
     */
    public void refresh(boolean resize)
    {
        if (resize)
            updateSize();
        refresh();
    }

    /**
     * Shows or hides the window, fading it where animated.
     */
    public void showSidecar(boolean visible, boolean animated)
    {
        updateVisibility(visible, animated);
    }

    /**
     * Lays the window out again and places it beside its owner.
     */
    public void layoutWindow()
    {
        validate();
        updateLocation();
    }

    /**
     * Update the location.
     */
    public void updateLocation()
    {
        // The root pane is revalidated only when the side changes. The location is recomputed
        // every time and passes through the overriding setLocation.
        final SidecarSideLocation side = layout.computeSide(this);
        if (side != getSideLocation())
        {
            this.sideLocation = side;
            getRootPane().invalidate();
            getRootPane().validate();
            repaint();
        }

        setLocation(layout.computeLocation(this));
    }

    /**
     * Adjusts and constrains the requested location through the layout.
     */
    @Override
    public void setLocation(int x, int y)
    {
        // Layout adjustment applies only with auto positioning on, but constraining applies
        // whenever a layout exists. Before a layout is set, for example during construction, the
        // point is used as is.
        Point pt = (layout == null || !autoPosition)
                ? new Point(x, y) : layout.adjustLocation(this, new Point(x, y));
        if (this.layout != null)
            pt = layout.constrainLocation(this, pt);
        super.setLocation(pt.x, pt.y);
    }

    /**
     * Hides this window unless it or its enclosing multi-tab frame is active or
     * focused.
     */
    public void hideIfInactive()
    {
        if (!autoHide)
            return;
        final MultiTabFrame ancestor = (MultiTabFrame) SwingUtilities
                .getAncestorOfClass(MultiTabFrame.class, this);
        // A window with no enclosing MultiTabFrame is always hidden.
        if (ancestor != null
                && (this.isActive() || ancestor.isActive() || ancestor.hasFocus()))
            return;
        setVisible(false);
    }

    /**
     * Dismiss this sidecar.
     */
    public void dismiss()
    {
        // The flag is set before hiding, so the non-fading path disposes the window and later show
        // requests are refused.
        dismissed = true;
        setVisible(false);
    }

    public boolean isAdoptable(Window window)
    {
        return false;
    }

    protected boolean canCoexist(SidecarWindow other)
    {
        return true;
    }

    private void disposeConflicting()
    {
        // This iterates over a copy, because dispose removes the window from the visible set.
        for (final SidecarWindow other : visibleSidecars())
        {
            if (other.getOwnerWindow() == owner && !this.canCoexist(other))
                other.dispose();
        }
    }

    @Override
    public void placeRelativeTo(Window anchor)
    {
        if (!isVisible())
            setVisibleNow(true);
        int anchorWidth = DEFAULT_WIDTH - getSidecarLayout().getOffset();

        int dialogHeight = this.getPreferredSize().height;

        final Point sidePoint = this.getLocation();
        // The shift binds after the subtraction, so this is (anchorWidth - anchorWidth') >> 1,
        // which floors negative values where / 2 would truncate. For example, with offset 0 and a
        // 200-wide anchor, the anchor starts 80 pixels right of the sidecar's left edge.
        int anchorX = sidePoint.x + (anchorWidth - anchor.getWidth() >> 1);
        int anchorY = sidePoint.y + (dialogHeight - anchor.getHeight()) / 2;

        final Rectangle gcBounds = anchor.getGraphicsConfiguration().getBounds();
        int maxY = anchorY + anchor.getHeight();
        int maxX;

        // When the anchor would extend past the screen height, it is pinned to the bottom and
        // moved beside the sidecar: to the right when the sidecar's centre lies in the left half
        // of the screen, otherwise to the left.
        if (maxY > gcBounds.y + gcBounds.height)
        {
            anchorY = gcBounds.y + gcBounds.height - anchor.getHeight();
            maxX = sidePoint.x - gcBounds.x + anchorWidth / 2;
            int midX = gcBounds.width / 2;
            anchorX = maxX < midX
                    ? sidePoint.x + anchorWidth
                    : sidePoint.x - anchor.getWidth();
        }

        // The anchor is then clamped horizontally, first against the right edge and then against
        // the left.
        maxX = anchorX + anchor.getWidth();
        final int rightX = gcBounds.x + gcBounds.width;
        if (maxX > rightX)
            anchorX = gcBounds.x + gcBounds.width - anchor.getWidth();
        if (anchorX < gcBounds.x)
            anchorX = gcBounds.x;

        if (anchorY < gcBounds.y)
            anchorY = gcBounds.y;

        int xToSet = anchorX;
        int yToSet = anchorY;

        // The computed position is applied later through the placement action, not here.
        ErrorLog.invokeLater(new SidecarPlacementAction(this, anchor, xToSet, yToSet));
    }

    @Override
    public HotkeyHandler getHotkeyHandler()
    {
        return hotkeyHandler;
    }

    public void scheduleDeferred()
    {
        ErrorLog.invokeLater(new SidecarDeferredAction(this));
    }

    public boolean shouldYieldTo(DesktopToolWindow toolWindow)
    {
        Window window = getOwnerWindow();
        // With a dialog owner, the sidecar yields only to another visible, undocked window that
        // covers at least 20% of its area. Otherwise it yields to any window except its owner.
        return window instanceof JDialog
                ? (toolWindow.isVisible() &&
                        (toolWindow != getOwnerWindow())
                        && (!toolWindow.isDocked())
                        && (SidecarWindow.overlapRatio(this, toolWindow)
                                >= SidecarWindow.OVERLAP_THRESHOLD))
                : window != toolWindow;
    }

    /**
     * Returns the overlap ratio between the region of the specifed sidecar and
     * the source window.
     */
    private static float overlapRatio(SidecarWindow comp, DesktopToolWindow toolWindow)
    {
        final Rectangle bounds = comp.getBounds();
        final Rectangle intersection = SwingUtilities.computeIntersection(
                bounds.x, bounds.y, bounds.width, bounds.height, toolWindow.getBounds());
        // The numerator is float because the cast applies to width first. For a 360x600 sidecar
        // overlapped by a 100x600 strip, the ratio is 60000 / 216000, about 0.28.
        return (float) intersection.width * intersection.height
                / (bounds.width * bounds.height);
    }

    protected static JDialog getActiveDialog()
    {
        final Window w = AppContext.getActiveWindow();
        return w instanceof JDialog ? (JDialog) w : null;
    }

    protected static JFrame getActiveFrame()
    {
        final Window w = AppContext.getActiveWindow();
        return w instanceof JFrame ? (JFrame) w : null;
    }

    public static Set<SidecarWindow> visibleSidecars()
    {
        return new HashSet<SidecarWindow>(VISIBLE_WINDOWS);
    }

    public static int countVisible()
    {
        return VISIBLE_WINDOWS.size();
    }

    public static Set<ReusableSidecar> getReusableWindows()
    {
        return new HashSet<ReusableSidecar>(REUSABLE_WINDOWS);
    }

    public static List<SidecarWindow> findVisibleFor(Window owner)
    {
        final List<SidecarWindow> results = new ArrayList<SidecarWindow>();
        // This iterates the live set but returns a new list, so disposeFor can dispose while
        // looping.
        for (final SidecarWindow sidecar : SidecarWindow.VISIBLE_WINDOWS)
        {
            if (sidecar.getOwnerWindow() == owner)
                results.add(sidecar);
        }
        return results;
    }

    /** The sidecars shown beside the window. */
    public static List<SidecarWindow> getSidecars(Window owner)
    {
        return findVisibleFor(owner);
    }

    public static void disposeFor(Window owner)
    {
        for (final SidecarWindow w : SidecarWindow.findVisibleFor(owner))
            w.dispose();
    }

    private static void trackVisibility(SidecarWindow sidecar, boolean visible)
    {
        if (visible)
        {
            // A disposed window is never added to the visible set. The attempt is only logged.
            if (!sidecar.isDisposed())
                VISIBLE_WINDOWS.add(sidecar);
            else
                ErrorLog.error("Disposed sidcar window was not addded to the collection of visible sidecars: " + sidecar);
        }
        else
            SidecarWindow.VISIBLE_WINDOWS.remove(sidecar);

        Set<SidecarWindowListener> listeners;
        synchronized (LISTENERS)
        {
            listeners = new HashSet<SidecarWindowListener>(LISTENERS);
        }
        // Listeners are copied under the lock and called outside it, so a listener may add or
        // remove listeners without a concurrent modification.
        for (final SidecarWindowListener listener : listeners)
            listener.visibilityChanged(sidecar, visible);
    }

    public static void removeListener(SidecarWindowListener listener)
    {
        synchronized (LISTENERS)
        {
            LISTENERS.remove(listener);
        }
    }

    public static void addListener(SidecarWindowListener listener)
    {
        synchronized (LISTENERS)
        {
            LISTENERS.add(listener);
        }
    }

    public static void disposeAll(SidecarRegistry registry,
            SidecarType... types)
    {
        for (final SidecarType type : types)
        {
            SidecarController container = registry.find(type);
            if (container != null)
            {
                // Types without a registered container are skipped. The window is disposed before
                // its container leaves the registry.
                container.getWindow().dispose();
                registry.remove(container);
            }
        }
    }

    public void restoreIfNeeded()
    {
        // This only reverses a fade-out that is still running into a fade-in. Idle windows and
        // windows already fading in are left alone.
        if (!this.animating)
            return;
        if (this.visibility.isFadeIn())
            return;
        this.visibility.stop();
        this.visibility.setFadeIn(true);
        this.visibility.start();
    }

    /**
     * Adds an action to the pending actions of the sidecar window.
     * 
     * @param runnable runnable
     */
    public void addPendingAction(Runnable runnable)
    {
        pendingActions.add(runnable);
    }

    /**
     * Warns when a non-modal dialog is owned by a sidecar window, as the dialog
     * may be closed together with the sidecar.
     */
    @Override
    public void handleDialog(Dialog dialog)
    {
        // The warning appears only in dev mode, and only for non-modal dialogs that are not a
        // SidecarDialog.
        if (!ErrorLog.isDevMode()) return;
        if (dialog.isModal()) return;
        if (!(dialog instanceof SidecarDialog))
            ErrorLog
                    .warn("Avoid constructing dialogs with sidecar window owner as it may be closed once sidecar closes");
    }

    /**
     * Closes all reusable sidecar windows.
     */
    public static void closeReusable()
    {
        // This works on a copy, so windows leaving the reusable set while closing do not disturb
        // the loop.
        for (final ReusableSidecar window : SidecarWindow.getReusableWindows())
            window.close();
    }

    static int gapOf(SidecarWindow sidecar)
    {
        return sidecar.gap;
    }

    static boolean isDismissed(SidecarWindow sidecar)
    {
        return sidecar.dismissed;
    }

    /**
     * This returns the value it sets, so a caller can assign and test in one expression.
     */
    static boolean setAnimating(SidecarWindow sidecar, boolean animating)
    {
        sidecar.animating = animating;
        return animating;
    }

    static List pendingActionsOf(SidecarWindow sidecar)
    {
        // This returns the live list, not a copy.
        return sidecar.pendingActions;
    }

    @SuppressWarnings("unchecked")
    static List<Runnable> getPendingRunnables(SidecarWindow sidecar)
    {
        return pendingActionsOf(sidecar);
    }

    static SidecarRootPane rootPaneOf(SidecarWindow sidecar)
    {
        return sidecar.rootPane;
    }

    /**
     * Decides whether the window may close. The default implementation calls back with
     * Boolean.TRUE.
     */
    protected void confirmClose(Callback<Boolean> callback)
    {
        callback.execute(Boolean.TRUE);
    }

    /**
     * Returns the window that this sidecar is attached to.
     */
    public Window getAttachedWindow()
    {
        return owner;
    }

    public Window getParentWindow()
    {
        return owner;
    }

    public Window getHostWindow()
    {
        return owner;
    }

    /**
     * Returns the layout that places this window, as getSidecarLayout does.
     */
    public SidecarLayoutBase getPlacement()
    {
        return layout;
    }

    public SidecarLayoutBase getAdapter()
    {
        return layout;
    }

    public SidecarLayoutBase getSidecar()
    {
        return layout;
    }

    /**
     * Attaches this window to an owner, placed by the given layout: the window follows the owner
     * when the owner moves, and tells the owner visibility listeners when the owner is shown or
     * hidden.
     */
    public void attachTo(Window window, SidecarLayoutBase placement)
    {
        if (window == null)
            return;
        // A window made in fast mode gets its root pane and container when it is first attached.
        if (rootPane == null)
            init(window, placement);
        if (owner != null && owner != window)
            owner.removeComponentListener(ownerFollower);
        owner = window;
        this.layout = placement;
        owner.removeComponentListener(ownerFollower);
        owner.addComponentListener(ownerFollower);
        if (isDisplayable())
            updateLocation();
    }

    public void attach(Window window, SidecarLayoutBase placement)
    {
        attachTo(window, placement);
    }

    /**
     * Returns the component that the window shows: the content of its container, else its
     * content pane.
     */
    public Component getContent()
    {
        if (container != null && container.getContent() != null)
            return container.getContent();
        return getContentPane();
    }

    public SidecarContainer getContentHolder()
    {
        return container;
    }

    /**
     * Returns the root pane, which holds the header row of the window.
     */
    public SidecarRootPane getDisplayState()
    {
        return rootPane;
    }

    public int getTitleHeight()
    {
        if (rootPane == null || !isDecorated())
            return 0;
        return rootPane.getConstraints().getPreferredSize().height;
    }

    public int getHeaderHeight()
    {
        return getTitleHeight();
    }

    public int getTitleBarHeight()
    {
        return getTitleHeight();
    }

    public int getContentHeight()
    {
        return getContent().getPreferredSize().height;
    }

    /**
     * Returns the width that the window has at least; 0 lets the content decide.
     */
    public int getPreferredWidth()
    {
        return 0;
    }

    /**
     * Returns the height that the window has at least; 0 lets the content decide.
     */
    public int getPreferredHeight()
    {
        return 0;
    }

    public int getPreferredSidecarWidth()
    {
        return getPreferredWidth();
    }

    public int getBaseWidth()
    {
        return getDefaultWidth();
    }

    public int getBaseHeight()
    {
        return getDefaultHeight();
    }

    public int getBorderThickness()
    {
        return 1;
    }

    protected int getInsetWidth()
    {
        return 3;
    }

    public Color getFrameColor()
    {
        return getBorderColor();
    }

    public Color getSidecarBackground()
    {
        return getBackgroundColor();
    }

    /**
     * Returns the display mode that this window uses instead of its layout's, or null.
     */
    public SidecarDisplayMode getModeOverride()
    {
        return null;
    }

    /**
     * Whether the header row is shown.
     */
    protected boolean isDecorated()
    {
        return true;
    }

    /**
     * Whether the window draws its border in its frame color.
     */
    public boolean usesCustomDecoration()
    {
        return false;
    }

    /**
     * Whether the window keeps its size when its content changes.
     */
    protected boolean isFixedSize()
    {
        return false;
    }

    /**
     * Whether the window sizes itself in applyPreferredSize even when it has a fixed size.
     */
    public boolean usesCustomSizing()
    {
        return false;
    }

    public boolean isKeptOnScreen()
    {
        return keptOnScreen;
    }

    /**
     * Sets whether the layout keeps the window on the screen of its owner.
     */
    public void setTransposed(boolean transposed)
    {
        this.keptOnScreen = transposed;
    }

    public boolean isVerticalShrinkAllowed()
    {
        return true;
    }

    public boolean isHorizontalShrinkAllowed()
    {
        return true;
    }

    /**
     * Whether the window hides while its owner moves.
     */
    public boolean isHideOnMove()
    {
        return false;
    }

    /**
     * Whether a controller places the window when it is attached.
     */
    public boolean isPlacementEnabled()
    {
        return true;
    }

    /**
     * Whether a holder of the window tracks the activation of the windows around it.
     */
    public boolean needsTracker()
    {
        return true;
    }

    /**
     * Whether the window is fading in or out.
     */
    public boolean isBusy()
    {
        return animating;
    }

    /**
     * Sets the side that the window is placed on; null lets the layout choose.
     */
    public void setSideLocation(SidecarSideLocation side)
    {
        setPreferredSide(side);
    }

    /**
     * Places the window where its layout puts it.
     */
    public void applyLocation()
    {
        updateLocation();
    }

    /**
     * Sizes the window as its layout asks for.
     */
    public void updateSize()
    {
        if (layout instanceof Invalidatable)
            ((Invalidatable) layout).invalidate();
        setSize(layout.computeSize(this));
    }

    /**
     * Sizes the window to what it asks for, at least its preferred width and height.
     */
    protected void applyPreferredSize()
    {
        Dimension size = getPreferredSize();
        setSize(Math.max(size.width, getPreferredWidth()), Math.max(size.height, getPreferredHeight()));
    }

    /**
     * Gives the window its default size again.
     */
    protected void resetSize()
    {
        applySize();
    }

    /**
     * Gives the window its default size and place again.
     */
    public void reset()
    {
        resetSize();
        if (layout != null)
            updateLocation();
    }

    /**
     * Lays the window out again for its current content.
     */
    public void relayout()
    {
        updateLayout();
    }

    /**
     * Sizes the window for its content, places it beside its owner and draws it again.
     */
    public void updateLayout()
    {
        if (usesCustomSizing() || !isFixedSize())
            applyPreferredSize();
        validate();
        if (layout != null)
            updateLocation();
        repaint();
    }

    public void refreshLayout()
    {
        relayout();
    }

    /**
     * Called when the content changed its size.
     */
    public void onContentResized()
    {
        relayout();
    }

    /**
     * Places and draws the window again after its size was set.
     */
    public void fitToPreferredSize()
    {
        validate();
        if (layout != null)
            updateLocation();
        repaint();
    }

    public void fitToContent()
    {
        fitToPreferredSize();
    }

    public void updateWindowShape()
    {
        repaintShape();
    }

    /**
     * Places and draws the window again while it is shown.
     */
    public void updateShown()
    {
        if (layout != null)
            updateLocation();
        repaint();
    }

    /**
     * Shows or hides the window.
     *
     * @param animated whether it fades in or out
     */
    public void display(boolean visible, boolean animated)
    {
        setVisibleWithFade(visible, animated);
    }

    public void updateVisibility(boolean visible, boolean animated)
    {
        if (animated)
            setShowing(visible);
        else
            setVisibleWithFade(visible, false);
    }

    public void setShown(boolean shown, boolean animated)
    {
        updateVisibility(shown, animated);
    }

    /**
     * Shows or hides the window, fading where the display mode can.
     */
    public void setShowing(boolean showing)
    {
        setVisible(showing);
    }

    /**
     * Fades the window out and disposes it.
     */
    public void closeAnimated()
    {
        dismiss();
    }

    /**
     * Whether the window is this one or is owned by it, directly or not.
     */
    public boolean containsWindow(Window window)
    {
        for (Window w = window; w != null; w = w.getOwner())
        {
            if (w == this)
                return true;
        }
        return false;
    }

    /**
     * Whether activating the window should not show or hide the sidecar: windows that are not a
     * frame or a dialog, such as popups and tool tips.
     */
    public boolean shouldIgnore(Window window)
    {
        return window == null || !(window instanceof Frame || window instanceof Dialog);
    }

    public void setTitleComponent(Component component)
    {
        placeInHeader(component, java.awt.BorderLayout.CENTER);
    }

    /** The tool bar below the title of the sidecar, made and placed on first use. */
    public ButtonBar getToolbar()
    {
        if (toolbar == null)
        {
            toolbar = new ButtonBar();
            setCenterComponent(toolbar);
        }
        return toolbar;
    }

    /** Shows the component as the header of the sidecar, as its title. */
    public void setHeader(Component component)
    {
        setTitleComponent(component);
    }

    public void setCenterComponent(Component component)
    {
        placeInHeader(component, java.awt.BorderLayout.SOUTH);
    }

    public void setLeftComponent(Component component)
    {
        placeInHeader(component, java.awt.BorderLayout.WEST);
    }

    public void setRightComponent(Component component)
    {
        placeInHeader(component, java.awt.BorderLayout.EAST);
    }

    private void placeInHeader(Component component, String position)
    {
        if (rootPane != null)
            rootPane.getConstraints().place(component, position);
    }

    /**
     * Returns the top window among the owners of a window.
     */
    public static Window getTopLevelWindow(Window window)
    {
        Window top = window;
        while (top != null && top.getOwner() != null)
            top = top.getOwner();
        return top;
    }

    public static void addOwnerVisibilityListener(OwnerVisibilityListener listener)
    {
        synchronized (OWNER_LISTENERS)
        {
            OWNER_LISTENERS.add(listener);
        }
    }

    public static void removeOwnerVisibilityListener(OwnerVisibilityListener listener)
    {
        synchronized (OWNER_LISTENERS)
        {
            OWNER_LISTENERS.remove(listener);
        }
    }

    private static void fireOwnerVisibility(SidecarWindow sidecar, boolean visible)
    {
        Set<OwnerVisibilityListener> listeners;
        synchronized (OWNER_LISTENERS)
        {
            listeners = new HashSet<OwnerVisibilityListener>(OWNER_LISTENERS);
        }
        for (final OwnerVisibilityListener listener : listeners)
            listener.onOwnerVisibilityChanged(sidecar, visible);
    }

    /**
     * Follows the owner: places the window again when the owner moves or changes size, and tells
     * the owner visibility listeners when the owner is shown or hidden.
     */
    private final java.awt.event.ComponentListener ownerFollower = new java.awt.event.ComponentAdapter()
    {
        @Override
        public void componentMoved(java.awt.event.ComponentEvent e)
        {
            if (isVisible() && layout != null)
                updateLocation();
        }

        @Override
        public void componentResized(java.awt.event.ComponentEvent e)
        {
            componentMoved(e);
        }

        @Override
        public void componentShown(java.awt.event.ComponentEvent e)
        {
            fireOwnerVisibility(SidecarWindow.this, true);
        }

        @Override
        public void componentHidden(java.awt.event.ComponentEvent e)
        {
            fireOwnerVisibility(SidecarWindow.this, false);
        }
    };


    /**
     * Creates the pane at the left side of the window; by default there is none.
     */
    protected SidecarSidePane createSidePane(SidecarWindow sidecar)
    {
        return null;
    }

    /**
     * Sets whether the window hides by itself when neither it nor its frame is active.
     */
    public void setAutoHide(boolean autoHide)
    {
        this.autoHide = autoHide;
    }

    /**
     * Closes the window as its close button does.
     */
    public void closeSidecar()
    {
        requestCloseFor(getRootPane());
    }
}

/*
 * Sidecar window that shows one content panel at a time and holds the modes it was opened in, an
 * array of SideCarModel tabs and a data object. refresh and updateIcons replace the container's
 * content with a new TabbedSidePanel over this window. Its font comes from the WATCHLIST font
 * type, and resetSize scales the 380-wide base size by how far that font differs from its initial
 * size.
 */
package feature.sidecar;

import feature.font.FontSizeAdjuster;
import feature.font.FontType;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

import belvalio.ScaleFactor;

import veldaren.sidecar.DefaultSidecarLayout;
import veldaren.sidecar.SidecarLayoutBase;
import veldaren.sidecar.TitledSidecarPanel;
import veldaren.sidecar.SidecarWindow;

public class ListBaseSidecarWindow<D extends SideCarItem<I>, I> extends SidecarWindow {
  /**
   * The modes a window can be opened in.
   */
  public enum Option {
    UPDATE_MODE, CREATION_MODE, NO_TAB_MODE
  }

  public boolean isUpdateMode() {
    return this.options.contains(ListBaseSidecarWindow.Option.UPDATE_MODE);
  }

  public boolean isCreationMode() {
    return this.options.contains(ListBaseSidecarWindow.Option.CREATION_MODE);
  }

  private final Set<ListBaseSidecarWindow.Option> options;

  /** The window shows one panel at a time; a panel shown replaces the one before. */
  public ListBaseSidecarWindow<D, I> getPanelHost() {
    return this;
  }

  /** Shows the panel in place of the current one. */
  public void showPanel(TitledSidecarPanel panel) {
    getContainer().setContent(panel);
  }

  public boolean isNoTabMode() {
		boolean result = this.options.contains(ListBaseSidecarWindow.Option.NO_TAB_MODE);
		// Outside state 0 the answer is inverted, so a window opened without NO_TAB_MODE reports
		// true.
		if (state != 0) {
			result = !result;
		}
		return result;
	}

	private final SideCarModel<ListBaseSidecarWindow<D, I>, D, I>[] tabs;
	private final Object data;

	protected SideCarModel<ListBaseSidecarWindow<D, I>, D, I> getFirstTab() {
		// Needs a non-empty tabs array; an empty one throws ArrayIndexOutOfBoundsException.
		return this.tabs[0];
	}

	protected SideCarModel<ListBaseSidecarWindow<D, I>, D, I>[] getTabs() {
		return this.tabs;
	}

	@Override
	public FontType getFontType() {
		return FontType.WATCHLIST;
	}

	@Override
	public int getBaseWidth() {
		return 380;
	}

	/**
	 * Static, so one value is shared by every window, panel and task in this package, which branch
	 * on whether it equals 0.
	 */
	public static int state;

  public	ListBaseSidecarWindow(Window parent, Object data, SideCarModel<ListBaseSidecarWindow<D, I>, D, I>[] tabs, ListBaseSidecarWindow.Option... options) {
		// Defaults the layout to a DefaultSidecarLayout bound to the parent window.
		this(parent, data, new DefaultSidecarLayout(parent), tabs, options);
	}

  public ListBaseSidecarWindow(Window parent, Object data, SidecarLayoutBase layout, SideCarModel<ListBaseSidecarWindow<D, I>, D, I>[] tabs, ListBaseSidecarWindow.Option... options) {
		super(parent, layout);
		// EnumSet.copyOf rejects an empty collection
		this.options = options.length == 0
				? EnumSet.noneOf(ListBaseSidecarWindow.Option.class)
				: EnumSet.copyOf(Arrays.asList(options));
		Font base = this.getFontType().font();
		setFont(base);
		this.tabs = tabs;
		this.data = data;
	}

	/**
	 * Shows the items again after one of them was renamed.
	 */
	public void updateIcons() {
		refresh();
	}

	public void refresh() {
		getContainer().setContent(createPanel(this.data));
	}

	/**
	 * The data argument is not read here; a subclass can override this to build another panel.
	 */
	protected TitledSidecarPanel createPanel(Object data) {
		return new TabbedSidePanel<>(this);
	}

	@Override
	protected void resetSize() {
		Font adapted = this.getFontType().font();
		Font base = adapted.deriveFont((float) this.getFontType().getInitialFontData().getSize());
	  // FontSizeAdjuster compares the font at its initial size with the current font, and the
	  // resulting factor scales the base width and height together.
	  ScaleFactor scaler = new ScaleFactor(FontSizeAdjuster.adjust(base, adapted));
	  Dimension size = scaler.scale(new Dimension(getBaseWidth(), getBaseHeight()));
	  setSize(size);
	}

	@Override
  public void dispose() {
	  super.dispose();
	  getContainer().destroy();
	}


}

/*
 * Menu item UI that draws several menu entries side by side on one menu line. The constructor
 * places one slot per entry left to right; painting draws the base item and then each slot; mouse
 * releases fire the action of the slot under the pointer, and hover updates highlight that slot
 * and show its tooltip. A valid mouseIndex lets a release left of the first slot go to that slot.
 */
package veldaren;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JComponent;

import veldaren.plaf.BladeMenuItemUi;
import veldaren.plaf.ColorPalette;
import jutils.ErrorLog;
import obtator.veldaren.plaf.ThemeColors;

/**
 * MenuItemGroup.java<br>
 * <br>
 * Allows multiple menu item instances to be inserted in to a single menu line
 * menu.
 */
public class MenuItemGroup extends BladeMenuItemUi {

    public static final Color HIGHLIGHT_COLOR = new Color(200,74,156);

    private final MenuItemSlot[] items;
    private final Integer lastIndex;
    private int totalWidth;

    /**
     * Slots advance by width plus gap; e.g. startX 10, gap 4, widths 30 and 20 give slots at x 10
     * and 44 and totalWidth 68, trailing gap included.
     */
    public MenuItemGroup(MenuItemEntry[] newItems, int startX, int gap, Integer mouseIndex) {
        lastIndex = mouseIndex;
        items = new MenuItemSlot[newItems.length];
        int maxHeightOffset = 0;
        int currX = startX;
        for (int i = 0; i < newItems.length; i++) {
            items[i] = new MenuItemSlot(newItems[i], currX);
            currX += items[i].getWidth() + gap;
            maxHeightOffset = Math.max(maxHeightOffset, items[i].getHeight() + newItems[i].getHeightOffset());
        }
        totalWidth = currX;
    }


    protected Color getHighlightColor() {
        return HIGHLIGHT_COLOR;
    }

    protected Dimension getPreferredMenuItemSize(JComponent c, Icon checkIcon, Icon arrowIcon, int defaultTextIconGap) {
        Dimension dim = super.getPreferredMenuItemSize(c, checkIcon, arrowIcon, defaultTextIconGap);
        // Height comes from the base UI; width is the slot span plus the right inset.
        dim.width = totalWidth;
        Insets ins = c.getInsets();
        if (ins != null) {
            dim.width += ins.right;
        }
        return dim;
    }

    protected void paintMenuItem(Graphics g, JComponent c, Icon checkIcon, Icon arrowIcon, Color background, Color foreground, int defaultTextIconGap) {
        super.paintMenuItem(g, c, checkIcon, arrowIcon, background, foreground, defaultTextIconGap);
        paintItems(g, c);
    }

    /**
     * Paints the items side by side.
     */
    private void paintItems(Graphics g, JComponent c) {
        // currX holds the x already translated, so each translate moves only by the difference;
        // with slots at x 10 and 44 the moves are 10 and then 34.
        int currX = 0;
        Color origColor = g.getColor();
        ThemeColors palette = ColorPalette.getCurrent();
        for (MenuItemSlot item : items) {
            g.translate(MenuItemSlot.getX(item) - currX, MenuItemSlot.getY(item));
            // Disabled slots paint in the palette's disabled color, restored to the original color
            // once the slot is drawn.
            if (MenuItemSlot.getButton(item).isEnabled() == false) {
                g.setColor(palette.getDisabledColor());
            }
            // An enabled icon-only button paints just its icon at the slot origin; disabled
            // icon-only buttons and buttons with text paint the whole button.
            if (MenuItemSlot.getButton(item).getIcon() != null && ErrorLog.isBlank(MenuItemSlot.getButton(item).getText())) {
                if (MenuItemSlot.getButton(item).isEnabled() == true) {
                    MenuItemSlot.getButton(item).getIcon().paintIcon(c, g, 0, 0);
                } else {
                    MenuItemSlot.getButton(item).paint(g);
                }
            } else {
                MenuItemSlot.getButton(item).paint(g);
            }
            currX = MenuItemSlot.getX(item);
            if (MenuItemSlot.getY(item) > 0) {
                g.translate(0, -MenuItemSlot.getY(item));
            }
            if ( !MenuItemSlot.getButton(item).isEnabled() ) {
            	g.setColor(origColor);
            }
        }
    }

    /**
     * Returns the item at the given mouse event position.
     */
    private MenuItemSlot findItemAt(MouseEvent e) {

        for (MenuItemSlot item : items) {
            if (item.contains(e)) {
                return item;
            }
        }

        // Fallback when no slot contains the point: a valid lastIndex, a non-negative x and a
        // point left of the first slot select slot lastIndex; e.g. first slot at x 10, lastIndex
        // 1, click at x 5 returns items[1].
        int numItems = items.length;
        if (lastIndex == null || numItems <= lastIndex.intValue()) {
            return null;
        }

        if (e.getX() < 0) {
            return null;
        }

        if (e.getX() < MenuItemSlot.getX(items[0])) {
            return items[lastIndex.intValue()];
        }

        return null;
    }

    public void onMouseReleased(MouseEvent me) {
        // Only MOUSE_RELEASED events fire an action; a release outside every slot and outside the
        // fallback does nothing.
        if (me.getID() != MouseEvent.MOUSE_RELEASED) {
            return;
        }
        MenuItemSlot item = findItemAt(me);
        if (item == null) {
            return;
        }
        MenuItemSlot.fireAction(item);
    }


    /**
     * Updates the mouseover/mouseout on items.
     *
     * @return true if the highlight of any item has changed.
     */
    public boolean updateHover(MouseEvent e) {

        boolean hasChanged = false;
        boolean mouseOver = false;
        // A slot under the pointer is highlighted if it was not already; a highlighted slot
        // elsewhere is cleared; either change sets the return value.
        for (MenuItemSlot item : items) {
            if (item.contains(e)) {
                setTooltip(e, MenuItemSlot.getButton(item).getToolTipText());
                mouseOver = true;
                if (!MenuItemSlot.isHighlighted(item)) {
                    MenuItemSlot.highlight(item, getHighlightColor());
                    hasChanged = true;
                }
            } else if (MenuItemSlot.isHighlighted(item)) {
                MenuItemSlot.clearHighlight(item);
                hasChanged = true;
            }
        }

        // With no slot under the pointer the component's tooltip is cleared.
        if (!mouseOver) {
            setTooltip(e, null);
        }

        return hasChanged;
    }


    private void setTooltip(MouseEvent e, String tip) {
        if (e.getComponent() instanceof JComponent) {
            ((JComponent ) e.getComponent()).setToolTipText(tip);
        }
    }


    /**
     * Clears the highlight of every slot.
     */
    public void resetItems() {
        for (MenuItemSlot item : items) {
            MenuItemSlot.clearHighlight(item);
        }
    }
}

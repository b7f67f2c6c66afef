package jtoolbar;

import java.util.ArrayList;

/**
 * The items of a toolbar, in their order.
 */
public class ToolbarItemList extends ArrayList<ToolbarItem> {
    private static final long serialVersionUID = 1L;
}

package jclient;

import java.util.Observer;

import jcolumn.Layout;

/**
 * The column layout of a page as its panel follows it: observers hear of each change of the
 * page's columns.
 */
public class ColumnLayout {
    private final Layout m_layout;

    public ColumnLayout(Layout layout) {
        m_layout = layout;
    }

    public void addChangeObserver(Observer observer) {
        m_layout.addLayoutObserver(observer);
    }

    public void removeChangeObserver(Observer observer) {
        m_layout.removeLayoutObserver(observer);
    }
}

package jbook;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pelbetec.selection.Selection;

import trader.common.DeepWindowSlot;
import trader.common.factory.BaseWindowPanel;
import trader.common.factory.Hibernatable;

/**
 * Opens and keeps the book windows. The newest open book is the component of this window entry.
 */
public class BookManager extends BaseWindowPanel {
    private final List<BookFrame> m_books = new CopyOnWriteArrayList<BookFrame>();

    public BookManager() {
        super("Book Trader");
    }

    @Override
    public Hibernatable getComponent() {
        return m_books.isEmpty() ? null : m_books.get(m_books.size() - 1);
    }

    /** Opens a new book window. */
    @Override
    public void show(Selection sel) {
        final BookFrame book = new BookFrame(null, new DeepWindowSlot(m_books.size(), null));
        book.addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                m_books.remove(book);
            }
        });
        m_books.add(book);
        book.setVisible(true);
    }
}

package jclient;

import java.awt.Font;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import feature.font.FontType;

/** Keeps the font listeners of each font type and tells them when that type's font changes. */
public class FontRegistry {
    private final Map<FontType, List<FontListener>> m_listeners = new ConcurrentHashMap<FontType, List<FontListener>>();

    public void addListener(FontType type, FontListener listener) {
        listenersOf(type).add(listener);
    }

    public void removeListener(FontType type, FontListener listener) {
        listenersOf(type).remove(listener);
    }

    public void addFontListener(FontType type, FontListener listener) {
        addListener(type, listener);
    }

    public void removeFontListener(FontType type, FontListener listener) {
        removeListener(type, listener);
    }

    public void register(FontType type, FontListener listener) {
        addListener(type, listener);
    }

    public void unregister(FontType type, FontListener listener) {
        removeListener(type, listener);
    }

    /** Tells every listener of the type about its new font. */
    public void fireFontChanged(FontType type, Font font) {
        for (FontListener l : listenersOf(type)) {
            l.fontChanged(font);
        }
    }

    /** The font of table rows: the application's global font. */
    public Font tableFont() {
        return FontType.GLOBAL.font();
    }

    private List<FontListener> listenersOf(FontType type) {
        List<FontListener> list = m_listeners.get(type);
        if (list == null) {
            m_listeners.putIfAbsent(type, new CopyOnWriteArrayList<FontListener>());
            list = m_listeners.get(type);
        }
        return list;
    }
}

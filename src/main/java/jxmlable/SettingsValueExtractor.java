package jxmlable;

import java.util.StringTokenizer;

/**
 * Turns a settings value into string tokens and back, for values stored as one attribute.
 */
public interface SettingsValueExtractor<T> {
    T fromTokens(StringTokenizer attrs);

    String[] toTokens(T value);
}

package feature.configure.panels.generic;

/**
 * A component of the configuration dialog that updates itself when the configuration font
 * changes.
 */
public interface FontUpdatable {
    void onFontUpdate();
}

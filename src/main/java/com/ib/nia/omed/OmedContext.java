package com.ib.nia.omed;

/**
 * What the views of the model editor share: their texts, translated by the localizer that the
 * host application configured, and whether their charts scroll.
 */
public final class OmedContext {
    private static final OmedContext INSTANCE = new OmedContext();

    private final Messages messages = new Messages();

    private OmedContext() {
    }

    public static OmedContext getInstance() {
        return INSTANCE;
    }

    public Messages getMessages() {
        return messages;
    }

    /** The charts of the views scroll along their axes. */
    public boolean isScrollingEnabled() {
        return true;
    }

    /** The texts of the views by key; the key itself when no localizer is configured. */
    public static final class Messages {
        public String getString(String key) {
            Localizer localizer = ModelEditorConfig.getInstance().getLocalizer();
            return localizer != null ? localizer.localize(key) : key.replace('_', ' ');
        }

        public String getMenuText(String key) {
            Localizer localizer = ModelEditorConfig.getInstance().getLocalizer();
            return localizer != null ? localizer.localizeLabel(key) : key.replace('_', ' ');
        }
    }
}

package ia.altatec.view;

import ia.altatec.AltaTecContent;

/**
 * Marks the content of a classic tab loaded and tells the model that it changed.
 */
class ContentLoadTask implements Runnable {
    final ClassicTab tab;
    final AltaTecContent content;

    ContentLoadTask(ClassicTab tab, AltaTecContent content) {
        this.tab = tab;
        this.content = content;
    }

    @Override
    public void run() {
        if (content.isLoaded())
            return;
        content.setLoaded(true);
        ClassicTab.getModel(tab).postEvent(ia.altatec.model.AltaTecModel.ON_CONTENT_CHANGED);
    }
}

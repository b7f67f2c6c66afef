/*
 * Runnable that starts the search recorder over the desktop frame with a title and prompt and
 * reports completion through an AnimationCompletionListener.
 */
package feature.selector;

import feature.search.recorder.SearchRecorder;

import trader.common.tag.TimeTagLabels;

final class SearchRecorderTask implements Runnable {

    @Override
    public void run() {
        SearchRecorder.start(SelectorPanelBase.getApp().getWorkspace().getDesktop().getFrame(), TimeTagLabels.SEARCH_RECORDER_TITLE.getLabel(), TimeTagLabels.SEARCH_RECORDER_PROMPT.getLabel(), new AnimationCompletionListener(this));
    }
}

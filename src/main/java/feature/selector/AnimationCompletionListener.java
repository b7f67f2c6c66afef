/*
 * Completion callback given to the search recorder; when the animation completes it calls
 * SelectorPanelBase.onSearchRecorded.
 */
package feature.selector;

import feature.search.animation.CompletionListener;

class AnimationCompletionListener implements CompletionListener {

    final SearchRecorderTask owner;

    AnimationCompletionListener(SearchRecorderTask owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
        SelectorPanelBase.onSearchRecorded();
    }

}

package feature.backtesting.data;

import jutils.async.AsyncCallback;

/**
 * Ends a template delete task with the outcome of the deletion.
 */
class TemplateDeleteCallback implements AsyncCallback<Boolean> {
    final TemplateDeleteTask owner;

    TemplateDeleteCallback(TemplateDeleteTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Boolean deleted) {
        TemplateDeleteTask.completeTask(owner, deleted);
    }

    @Override
    public void onFailure(Throwable error) {
        TemplateDeleteTask.failTask(owner, error.getMessage());
    }
}

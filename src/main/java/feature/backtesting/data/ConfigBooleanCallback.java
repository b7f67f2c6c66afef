package feature.backtesting.data;

import jutils.async.AsyncCallback;

/**
 * Goes on with the update once the rebuilt template is stored, or ends the update with the
 * failure.
 */
class ConfigBooleanCallback implements AsyncCallback<Boolean> {
    final ModelUpdateTask owner;

    ConfigBooleanCallback(ModelUpdateTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Boolean stored) {
        if (Boolean.TRUE.equals(stored)) {
            ModelUpdateTask.runSync(owner);
        } else {
            ModelUpdateTask.notifyMessage(owner, "Template " + ModelUpdateTask.getTemplate(owner).getName() + " was not stored");
        }
    }

    @Override
    public void onFailure(Throwable error) {
        ModelUpdateTask.failWith(owner, error);
    }
}

/*
 * Runnable posted by ActivityIndicatorModel.notifyChanged; when run, it hands the model's size at
 * that moment to all its listeners.
 */
package feature.activityindicator;

class CountNotifyTask implements Runnable {
    final ActivityIndicatorModel model;

    CountNotifyTask(ActivityIndicatorModel model) {
        this.model = model;
    }

    @Override // java.lang.Runnable
    public void run() {
        ActivityIndicatorModel.notifyListenersOf(this.model);
    }
}

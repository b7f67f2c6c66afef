/*
 * Forwards each string it receives to the divest check's load task through
 * LoadConfigTask.sendResult.
 */
package feature.pb.ui.sidecar;

class StringCallback
implements jutils.ValueListener<String> {
    final DivestOrderCheck owner;

    StringCallback(DivestOrderCheck divestOrderCheck) {
        this.owner = divestOrderCheck;
    }

    @Override
    public void onValue(String value) {
        LoadConfigTask.sendResult(this.owner.task, value);
    }

}

/*
 * Base for receivers of a SecDefFarm reply, which can arrive as JSON, as a plain OK or as raw
 * text. The persistent setting is fixed at construction.
 */
package feature.secdeffarm.json;

import org.json.JSONObject;

public abstract class SecDefFarmCallback {
    private final boolean persistent;

    public boolean isPersistent() {
        return persistent;
    }

    public abstract void onResponse(JSONObject response);

    public abstract void onOK();

    public abstract void onRawText(String text);

    protected SecDefFarmCallback(boolean persistent) {
        this.persistent = persistent;
    }
}

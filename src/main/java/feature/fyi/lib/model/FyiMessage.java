package feature.fyi.lib.model;

import feature.fyi.lib.communication.MessageCodes;
import feature.fyi.lib.configuration.PropertyBounds;
import feature.fyi.lib.configuration.PropertyType;
import feature.fyi.lib.json.AbstractJsonMessage;
import feature.fyi.lib.json.JsonKey;
import feature.fyi.lib.json.MessageType;

/**
 * A configuration message of the FYI service: the kind, its enabled and active flags and one
 * property with its bounds.
 */
public class FyiMessage extends AbstractJsonMessage {

    public FyiMessage(MessageType type, int version) {
        super(type, version);
    }

    public boolean has(JsonKey<?> key) {
        return hasValue(key);
    }

    public FyiModel getModel() {
        return FyiModel.valueOf(getString(MessageCodes.IDENTIFIER));
    }

    public boolean isEnabled() {
        return getFlag(MessageCodes.ALERT, false);
    }

    public boolean isActive() {
        return getFlag(MessageCodes.HASH, false);
    }

    public PropertyType getPropertyType() {
        return PropertyType.getOrCreate(getString(MessageCodes.PROPERTY_CODE), getString(MessageCodes.PROPERTY_NAME));
    }

    public PropertyBounds getPropertyBounds() {
        return PropertyBounds.parse(getString(MessageCodes.PROPERTY_BOUND));
    }
}

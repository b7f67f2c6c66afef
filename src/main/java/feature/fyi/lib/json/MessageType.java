package feature.fyi.lib.json;

/**
 * The type of an FYI message, written under the message's type key.
 */
public interface MessageType extends MessageSubtype {

    String getCode();
}

package feature.fyi.lib.json;

/**
 * The kind of an FYI request as the FIX envelope carries it.
 */
public interface MessageSubtype {

    /** The value of the envelope's subtype field. */
    String fixValue();
}

/*
 * Enumerates three failure codes: UNKNOWN, EC_UNRESOlVED and UND_EC_UNRESOLVED.
 */
package elradex;

public enum BulkEcResolver$ConidFailureCode {
    UNKNOWN,

    EC_UNRESOlVED,

    UND_EC_UNRESOLVED,
    ;
}

/*
 * Says whether an error panel may be dismissed: ALLOW or DO_NOT_ALLOW.
 */
package feature.pb.ui.sidecar;

public enum ErrorPanel$Dismissable {
    ALLOW,
    DO_NOT_ALLOW
}

/*
 * Memberless class; DualComponentLayout takes one as an ignored extra constructor argument.
 */
package feature.notification;

class EmptyMarker {
}

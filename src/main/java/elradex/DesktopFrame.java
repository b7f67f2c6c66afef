package elradex;

/**
 * The analytics frame whose orders an OrderConidFunction maps to their contract ids.
 */
class DesktopFrame {
}

package feature.roe;

/**
 * The attributes of a rapid order entry panel that its layout keeps.
 */
public class SpeedPanelAttributeCollection {
}

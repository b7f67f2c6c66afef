package feature.optionselector;

/**
 * The option selector as the owner of the panels that its window paints in the theme's colors.
 */
class OptionSelector {
}

package feature.ui;

/**
 * How the view shows one feature: its label and whether it is marked as new.
 */
public interface FeatureUiModel {

    String getLabel();

    boolean isNew();
}

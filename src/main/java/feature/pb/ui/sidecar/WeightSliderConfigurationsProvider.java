package feature.pb.ui.sidecar;

/**
 * Supplies the weight slider configurations on demand: a WeightSliderProvider by the name that the
 * scanner's sidecar uses.
 */
public interface WeightSliderConfigurationsProvider extends WeightSliderProvider {
}

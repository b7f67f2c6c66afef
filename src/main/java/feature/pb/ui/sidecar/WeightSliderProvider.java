/*
 * One getter supplies a set of weight slider configurations.
 */
package feature.pb.ui.sidecar;

import scanner.filter.WeightSliderConfigurations;

public interface WeightSliderProvider {
   WeightSliderConfigurations getConfigurations();
}

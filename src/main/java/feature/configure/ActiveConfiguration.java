package feature.configure;

import feature.optionexercise.data.OptionExerciseConfig;

/**
 * The configuration in use: the stored configurations of the tools.
 */
public class ActiveConfiguration {

    private final OptionExerciseConfig optionExerciseConfig = new OptionExerciseConfig();

    /** The configuration of the option exercise windows. */
    public OptionExerciseConfig getOptionExerciseConfig() {
        return optionExerciseConfig;
    }
}

package feature.selector;

/**
 * The news that API programs send: it has a page in the configuration of trading mode.
 */
class ApiNewsFeature {

    /**
     * @return the configuration page of the feature
     */
    ApiNewsConfiguration getConfiguration() {
        return new ApiNewsConfiguration(this);
    }
}

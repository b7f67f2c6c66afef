package feature.fyi.lib.model;

/**
 * The kinds of FYI configurations and subscriptions; NONE stands for no kind.
 */
public enum FyiModel {
    NONE
}

package jfix;

//SHELL
public class FeatureFlags {
}

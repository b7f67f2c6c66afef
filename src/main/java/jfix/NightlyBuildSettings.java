package jfix;

//SHELL
public class NightlyBuildSettings {
}

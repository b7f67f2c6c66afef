package jfix;

//SHELL
public class BuildInfo {
}

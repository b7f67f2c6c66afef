package jfix;

//SHELL
public class FixTriggerMethod {
}

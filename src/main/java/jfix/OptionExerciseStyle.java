package jfix;

//SHELL
public class OptionExerciseStyle {
}

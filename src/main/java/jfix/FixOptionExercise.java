package jfix;

//SHELL
public class FixOptionExercise {
}

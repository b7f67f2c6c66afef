package jfix;

//SHELL
public class FixExerciseRecord {
}

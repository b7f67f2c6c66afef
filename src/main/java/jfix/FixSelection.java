package jfix;

//SHELL
public class FixSelection {
}

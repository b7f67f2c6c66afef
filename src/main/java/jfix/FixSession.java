package jfix;

//SHELL
public class FixSession {
}

package jfix;

//SHELL
public class FixSolicitation {
}

package jfix;

//SHELL
public class Instrument {
}

package jfix;

//SHELL
public class TwsEnum {
}

package jfix;

//SHELL
public class RateSource {
}

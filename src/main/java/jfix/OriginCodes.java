package jfix;

//SHELL
public class OriginCodes {
}

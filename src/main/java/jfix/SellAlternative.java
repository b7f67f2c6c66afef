package jfix;

//SHELL
public class SellAlternative {
}

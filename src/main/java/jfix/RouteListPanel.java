package jfix;

//SHELL
public class RouteListPanel {
}

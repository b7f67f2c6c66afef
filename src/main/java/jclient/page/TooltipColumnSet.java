package jclient.page;

public class TooltipColumnSet {
}

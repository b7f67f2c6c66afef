package jclient.page;

public class TooltipIds {
}

package veldaren.wintab.quotezone;

public class QuoteZone
{
}

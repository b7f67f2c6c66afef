package feature.company.fundamentals;

/**
 * The part of the fundamentals window that a fundamentals type is listed under.
 */
public enum SectionType {
  NONE,
  RESEARCH,
  REUTERS_RESEARCH,
  INFORMATION_TOOLS,
  TRADING_TOOLS,
  SIMILAR_PRODUCTS
}

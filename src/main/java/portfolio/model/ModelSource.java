/*
 * Reports whether a model source is complete and which integer indices it exposes.
 */
package portfolio.model;

import java.util.Set;

abstract interface ModelSource
{
  public abstract boolean isComplete();
  
  public abstract Set<Integer> getIndices();
}

/*
 * Callback contract that receives a pair of strings as one result.
 */
package jalrotor.models;

public interface StringPairListener 
{
	public void onResult(String name1, String name2); 
}

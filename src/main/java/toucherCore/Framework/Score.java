/*
 * Four strings that make one end-page score line: name, value, multiplier and result.
 */
package toucherCore.Framework;

public class Score
{
	String value, multiplier, result, name;

	public Score(String value, String multiplier, String result, String name)
	{
		this.value = value;
		this.multiplier = multiplier;
		this.result = result;
		this.name = name;
	}
}

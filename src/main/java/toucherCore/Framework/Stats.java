/*
 * Keeps named integer game stats in insertion order, each with its start value, floor, critical
 * threshold and flags. AddStat sets value and start together, ChangeStat moves the value,
 * ResetAfterDeath restores stats not kept on death, and toString lists the visible ones.
 */
package toucherCore.Framework;

import java.util.LinkedHashMap;

public class Stats extends LinkedHashMap<String, Stats.Stat>
{
	public static class Stat
	{
		public int value;
		int start, minimum, critical;
		boolean visible, changeable, canBeCritical, keptOnDeath;
	}

	public void Clear()
	{
		clear();
	}

	public void AddStat(String name, int value, boolean visible, boolean changeable, boolean canBeCritical, boolean keptOnDeath, int minimum, int critical)
	{
		Stat stat = new Stat();
		stat.value = stat.start = value;
		stat.visible = visible;
		stat.changeable = changeable;
		stat.canBeCritical = canBeCritical;
		stat.keptOnDeath = keptOnDeath;
		stat.minimum = minimum;
		stat.critical = critical;
		put(name, stat);
	}

	public Stat GetStat(String name)
	{
		return get(name);
	}

	public boolean InCriticalState(String name)
	{
		// An unknown name makes get return null and throws NullPointerException here, as it does
		// in ChangeStat.
		return get(name).canBeCritical && get(name).value <= get(name).critical;
	}

	public void ChangeStat(String name, int change)
	{
		// The result is clamped at the minimum: value 3, change -5 and minimum 0 give 0.
		if(get(name).changeable) { get(name).value = Math.max(get(name).minimum, get(name).value + change); }
	}

	public void ResetAfterDeath()
	{
		for(Stat stat : values()) { if(!stat.keptOnDeath) { stat.value = stat.start; } }
	}

	@Override
	public String toString()
	{
		String text = "";
		// Each visible stat starts with a newline, so the text can be appended straight after
		// other text.
		for(String name : keySet()) { if(get(name).visible) { text += "\n" + name + ": " + get(name).value; } }
		return text;
	}
}

/*
 * Supplies a story game's content and scoring rules to the TouchBase framework: the story XML, the
 * death image, starting stats, death checks with matching death text, and end-of-game scores.
 * GetFirstScore and GetSecondScore store their points in fields, and GetFinalScore and
 * GetLevelResults only add those fields up, so the first two must run before the totals are read.
 */
package renbeRio.toucher;

import java.io.InputStream;

import toucherCore.Framework.PlayerLevel;
import toucherCore.Framework.Score;
import toucherCore.Framework.Stats;
import toucherCore.Framework.TouchBase;

public class Story extends TouchBase
{
	/**
	 * These fields hold the running score parts; thirdScore and fourthScore are never assigned
	 * here, so they add 0 to every total.
	 */
	int firstScore=0;
	int secondScore=0;
	int thirdScore=0;
	int fourthScore=0;
	int finalScore=0;
	
	@Override
	public boolean ShowGalleryButton()
	{
	    return false;
	}
	
	@Override
	public boolean ShouldDisplayAdMobAds()
	{
		return true;
	}
	
	@Override
	public String ReturnFlurryID()
	{
		return "YOUR_FLURRY_API_KEY";
	}
	
	@Override
	public String ReturnInterstitialID()
	{
		return "YOUR_INTERSTITIAL_AD_UNIT_ID";
	}
	
	@Override
	public int GetDeadImage()
	{
		return R.drawable.skulls_and_smoke;
	}
	
	@Override
	public InputStream GetStoryXml()
	{
		return getResources().openRawResource(R.raw.story);
	}	
	
	@Override
	public Score GetFirstScore(Stats playerStats)
	{
		// Each point of Morale is worth 30, so Morale 5 gives 150; the Score gets the raw value,
		// the multiplier label, the product and the stat name.
		firstScore = playerStats.GetStat("Morale").value*30;
		return new Score(playerStats.GetStat("Morale").value+"", "X 30", (playerStats.GetStat("Morale").value*30)+"", "Morale");
	}
	
	@Override
	public Score GetSecondScore(Stats playerStats)
	{
		String multiplier = "No bonus";
		int scoreResult = 0;
		// The 100-point bonus applies only when the player finishes with zero deaths; one or more
		// deaths give 0.
		if(playerStats.GetStat("Deaths").value == 0)
		{
			multiplier = "bonus!";
			scoreResult = 100;
		}
		secondScore = scoreResult;
		
		return new Score(playerStats.GetStat("Deaths").value+"",multiplier, scoreResult+"","Deaths");
	}
	
	@Override
	public Score GetThirdScore(Stats playerStats)
	{
		
		return null;
	}
	
	@Override
	public Score GetFourthScore(Stats playerStats)
	{
		
		return null;
	}
	
	@Override
	public String GetFinalScore(Stats playerStats)
	{
		// This sums the stored fields, so it returns 0 if no score method has run yet.
		return ""+(firstScore+secondScore+thirdScore+fourthScore);
	}
	
	@Override
	public PlayerLevel GetLevelResults(Stats playerStats)
	{
		PlayerLevel level = new PlayerLevel();
		level.Level1Score = "750+";
		level.Level1Title = "Mortal Admired by the Gods";
		level.Level2Score = "600+";
		level.Level2Title = "Greatest Wizard of Our World";
		level.Level3Score = "400+";
		level.Level3Title = "Legendary Wizard";
		level.Level4Score = "200+";
		level.Level4Title = "Survivor of Hell";
		level.Level5Score = "0-200";
		level.Level5Title = "Hell's Trouser Wetter";
		// Bands are checked from the highest down, and each lower bound is inclusive. Morale 20
		// with no deaths gives 600 + 100 = 700, which fails 750 but passes 600, so the level is 2.
		// The starting Morale of 3 with no deaths gives 190, so the level is 5.
		finalScore = firstScore+secondScore+thirdScore+fourthScore;
		if(finalScore >= 750) { level.LevelAchieved = 1; }
		else if(finalScore >= 600) { level.LevelAchieved = 2; }
		else if(finalScore >= 400) { level.LevelAchieved = 3; }
		else if(finalScore >= 200) { level.LevelAchieved = 4; }
		else { level.LevelAchieved = 5; }
		return level;
	}
		
	@Override
	public void InitializeStats(Stats gameStats)
	{
		//Clear any data already existing so we know we are always creating a blank one
		gameStats.Clear();
		
		gameStats.AddStat("Health", 16, true, true, true, false, -9999, 0);
		gameStats.AddStat("Manna", 29, false, true, true, false, -9999, 0);
		gameStats.AddStat("Morale", 3, true, true, true, false, -9999, 0);		
		gameStats.AddStat("Deaths", 0, true, false, false, true, 0, 0);
	}
	
	@Override
	public Class GetDrawableResourceClass()
	{
		return R.drawable.class;
	}
	
	@Override
	public void OnDeath(Stats gameStats, String damageSource)
	{
		// Each death raises the count, which removes the no-death bonus in GetSecondScore.
		gameStats.GetStat("Deaths").value++;
	}

	@Override
	public Boolean IsDead(Stats gameStats, String damageSource) {
		// Both "domination" and "morale" test the Morale stat, while a critical Health ends the
		// game whatever the damage source.
		if(damageSource.equals("domination")&&gameStats.InCriticalState("Morale"))
		{
			return true;
		}
		if(damageSource.equals("manna")&&gameStats.InCriticalState("Manna"))
		{
			return true;
		}
		if(damageSource.equals("morale")&&gameStats.InCriticalState("Morale"))
		{
			return true;
		}
		if(gameStats.InCriticalState("Health"))
		{
			return true;
		}
		
		return false;
	}
	
	@Override
	public String GetDefaultDeathText(String damageSource)
	{
		String defaultDeathString = "Alas, you finally succumb to your wounds and collapse. The last thing you see before leaving this world is the god of death grinning at you.";
		// Any source not matched below, including "health", keeps the wounds text set above.
		if(damageSource.equals("health"))
		{
			defaultDeathString = "Alas, you finally succumb to your wounds and collapse. The last thing you see before leaving this world is the god of death grinning at you.";
		}
		else if(damageSource.equals("domination"))
		{
			defaultDeathString = "Alas, you feel your mind slipping away as the demon inside consumes you. And then there is nothing. Total obliteration, a fate worse than death.";
		}
		else if(damageSource.equals("manna"))
		{
			defaultDeathString = "Alas, your magical power is gone and you are no longer able to persist outside your native body. You try to return, but you haven't the energy to break out of the spiritual prison. You are now a prisoner here.";
		}
		else if(damageSource.equals("morale"))
		{
			defaultDeathString = "Alas, you're morale fortitude is gone and you can no longer resist the foul gravity of the Abyss pulling your soul, down, down into her eternal embrace.";
		}
		return defaultDeathString;
	}
}

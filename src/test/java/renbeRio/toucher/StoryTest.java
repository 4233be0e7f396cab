/*
 * Robolectric tests that drive the Story activity by tapping buttons by label and checking the
 * screen text. For each label, Tap clicks the last view found with that text, then returns the
 * inner text of the content view, so one call can chain several choices.
 */
package renbeRio.toucher;

import static org.junit.Assert.*;

import android.view.View;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StoryTest
{
	Story story = Robolectric.setupActivity(Story.class);

	String Tap(String... labels)
	{
		View content = story.findViewById(android.R.id.content);
		ArrayList<View> views = new ArrayList<View>();
		for(String label : labels)
		{
			// Matches are appended to the same list, so the last element is the newest match.
			content.findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT);
			views.get(views.size() - 1).performClick();
		}
		return Shadows.shadowOf(content).innerText();
	}

	@Test
	public void startShowsFirstPage()
	{
		// Button labels follow the stats, separated by spaces in the inner text.
		assertEquals("Your spirit drifts in the Abyss. The demon inside stirs.\nHealth: 16\nMorale: 3\nDeaths: 0 Remember who you are Heed the demon Drift on", Tap());
	}

	@Test
	public void choiceChangesStatAndPage()
	{
		// Remember raises Morale from 3 to 23.
		assertTrue(Tap("Remember").startsWith("Skulls and smoke bar the way home.\nHealth: 16\nMorale: 23\n"));
	}

	@Test
	public void deathAndTryAgain()
	{
		assertEquals(story.GetDefaultDeathText("domination") + " Try again", Tap("Heed"));
		assertEquals("YOUR_INTERSTITIAL_AD_UNIT_ID", ShadowLog.getLogsForTag("AdMob").get(0).msg);
		// Deaths stays at 1 after the reset while Health and Morale return to their start values.
		assertTrue(Tap("Try again").contains("\nHealth: 16\nMorale: 3\nDeaths: 1 "));
	}

	@Test
	public void endShowsScoresAndLevel()
	{
		// Morale 23 times 30 gives 690; the 100 bonus brings it to 790, which marks the 750+
		// level.
		assertTrue(Tap("Remember", "Slip through").contains("\nMorale: 23 X 30 = 690\nDeaths: 0 bonus! = 100\nFinal score: 790\n> 750+"));
	}

	@Test
	public void deathLosesTheBonus()
	{
		// One death cancels the bonus, so 690 marks the 600+ level instead.
		assertTrue(Tap("Heed", "Try again", "Remember", "Slip through").contains("\nDeaths: 1 No bonus = 0\nFinal score: 690\n750+ Mortal Admired by the Gods\n> 600+"));
	}
}

/*
 * Runs a choice-driven story as an Android activity. onCreate parses the page elements of the
 * story XML, lets the subclass fill the stats, and shows the first page. ShowPage rebuilds the
 * vertical layout with the page text, the visible stats, the scores and levels on an end page, and
 * one button per choice. A tap runs Choose, which applies the stat change. It then shows the
 * target page or, if the subclass reports death, a death screen whose Try again button resets
 * stats and restarts at the first page.
 */
package toucherCore.Framework;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.*;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.InterstitialAd;
import java.io.InputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

public abstract class TouchBase extends Activity
{
	/**
	 * One Stats object serves every page and choice; only ResetAfterDeath changes it when the
	 * story restarts.
	 */
	Stats stats = new Stats();
	/**
	 * Page elements in document order; item 0 is the start page.
	 */
	NodeList pages;
	LinearLayout layout;

	public abstract boolean ShowGalleryButton();
	public abstract boolean ShouldDisplayAdMobAds();
	public abstract String ReturnFlurryID();
	public abstract String ReturnInterstitialID();
	public abstract int GetDeadImage();
	public abstract InputStream GetStoryXml();
	public abstract Score GetFirstScore(Stats playerStats);
	public abstract Score GetSecondScore(Stats playerStats);
	public abstract Score GetThirdScore(Stats playerStats);
	public abstract Score GetFourthScore(Stats playerStats);
	public abstract String GetFinalScore(Stats playerStats);
	public abstract PlayerLevel GetLevelResults(Stats playerStats);
	public abstract void InitializeStats(Stats gameStats);
	public abstract Class GetDrawableResourceClass();
	public abstract void OnDeath(Stats gameStats, String damageSource);
	public abstract Boolean IsDead(Stats gameStats, String damageSource);
	public abstract String GetDefaultDeathText(String damageSource);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		FlurryAgent.onStartSession(ReturnFlurryID());
		// Any parse failure is rethrown unchecked, so the activity does not start.
		try { pages = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(GetStoryXml()).getElementsByTagName("page"); }
		catch(Exception e) { throw new RuntimeException(e); }
		InitializeStats(stats);
		layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		setContentView(layout);
		ShowPage((Element)pages.item(0));
	}

	void ShowPage(Element page)
	{
		layout.removeAllViews();
		// Only the page's first child node gives the prose, so the text must come before any child
		// element.
		String text = page.getFirstChild().getTextContent().trim() + stats;
		if(page.getAttribute("end").equals("true"))
		{
			// Null scores are skipped, so a story can show fewer than four score lines.
			for(Score score : new Score[] { GetFirstScore(stats), GetSecondScore(stats), GetThirdScore(stats), GetFourthScore(stats) }) { if(score != null) { text += "\n" + score.name + ": " + score.value + " " + score.multiplier + " = " + score.result; } }
			text += "\nFinal score: " + GetFinalScore(stats);
			PlayerLevel level = GetLevelResults(stats);
			String[] levels = { level.Level1Score, level.Level1Title, level.Level2Score, level.Level2Title, level.Level3Score, level.Level3Title, level.Level4Score, level.Level4Title, level.Level5Score, level.Level5Title };
			// Steps through the score and title pairs two at a time; when i is 2 the pair is level
			// 2 and gets "> " if LevelAchieved is 2.
			for(int i = 0; i < 10; i += 2) { text += "\n" + (i / 2 + 1 == level.LevelAchieved ? "> " : "") + levels[i] + " " + levels[i + 1]; }
		}
		// An image name with no matching resource yields 0, which sets no drawable.
		AddText(text, Drawable(page.getAttribute("image")));
		NodeList choices = page.getElementsByTagName("choice");
		for(int i = 0; i < choices.getLength(); i++)
		{
			Element choice = (Element)choices.item(i);
			AddButton(choice.getTextContent(), v -> Choose(choice));
		}
	}

	void Choose(Element choice)
	{
		// The change is applied before the death check, so IsDead sees the new value.
		if(choice.hasAttribute("stat")) { stats.ChangeStat(choice.getAttribute("stat"), Integer.parseInt(choice.getAttribute("change"))); }
		String source = choice.getAttribute("source");
		if(!IsDead(stats, source))
		{
			// Shows the first page whose id matches the choice's page attribute, then returns.
			for(int i = 0; ; i++) { if(((Element)pages.item(i)).getAttribute("id").equals(choice.getAttribute("page"))) { ShowPage((Element)pages.item(i)); return; } }
		}
		// Reached only when IsDead reports true.
		OnDeath(stats, source);
		layout.removeAllViews();
		AddText(GetDefaultDeathText(source), GetDeadImage());
		if(ShouldDisplayAdMobAds()) { InterstitialAd.show(ReturnInterstitialID()); }
		AddButton("Try again", v -> { stats.ResetAfterDeath(); ShowPage((Element)pages.item(0)); });
	}

	int Drawable(String name)
	{
		// Reads a static int field of that name from the resource class by reflection; any
		// exception gives 0.
		try { return GetDrawableResourceClass().getField(name).getInt(null); }
		catch(Exception e) { return 0; }
	}

	void AddText(String text, int image)
	{
		TextView view = new TextView(this);
		view.setText(text);
		view.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
		layout.addView(view);
	}

	void AddButton(String label, View.OnClickListener listener)
	{
		Button button = new Button(this);
		button.setText(label);
		button.setOnClickListener(listener);
		layout.addView(button);
	}
}

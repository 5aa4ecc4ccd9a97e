/*
 * Tests the card screen opened on pack 1. They cover the shown word and sentence with the bold
 * span, moving through the pack by buttons and swipes, the half-transparent state at either end,
 * the home button, text-to-speech setup and taps, and the ad banner. Each test gets a fresh
 * activity from openPack1, and the view fields are looked up once for each test.
 */
package com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.model.vo.PackVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WordSentenceCardActivityTest {

    private WordSentenceCardActivity activity;
    private TextView word;
    private TextView sentence;
    private View prev;
    private View next;

    @Before
    public void openPack1() {
        // This is the same PackVO that MainActivity stores for pack1.json.
        Intent in = new Intent().putExtra("packvo", new PackVO(1, "Pack 1", "Pack1", 1));
        activity = Robolectric.buildActivity(WordSentenceCardActivity.class, in).setup().get();
        word = activity.findViewById(R.id.card_word);
        sentence = activity.findViewById(R.id.card_sentence);
        prev = activity.findViewById(R.id.card_icon_prev);
        next = activity.findViewById(R.id.card_icon_next);
    }

    /**
     * Requires exactly one StyleSpan, and it must be bold and cover start to end. For that reason
     * the sentence must carry no other style spans.
     */
    private static void assertBold(CharSequence text, int start, int end) {
        StyleSpan[] spans = ((Spanned) text).getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
        assertEquals(start, ((Spanned) text).getSpanStart(spans[0]));
        assertEquals(end, ((Spanned) text).getSpanEnd(spans[0]));
    }

    /** A finger put down on the card's blank bottom edge and lifted dx pixels away. */
    private void swipe(float dx) {
        View card = activity.findViewById(R.id.card_wordGroup);
        int[] at = new int[2];
        card.getLocationInWindow(at);
        // The finger lands at the card's horizontal centre, 5 pixels above its bottom edge, in
        // window coordinates. The lift happens dx pixels sideways on the same row.
        float x = at[0] + card.getWidth() / 2f, y = at[1] + card.getHeight() - 5;
        // Both events share the down time t. The lift comes 100 ms later.
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    @Test
    public void firstCardShowsWordAndSentenceWithWordInBold() {
        assertEquals("the", word.getText().toString());
        assertEquals("The cat is on the mat.", sentence.getText().toString());
        // The span covers "The" at 0 to 3 although the word is "the", so the match ignores case.
        assertBold(sentence.getText(), 0, 3);
    }

    @Test
    public void boldMarksOnlyAFoundWord() {
        assertBold(WordSentenceCardActivity.makeSectionOfTextBold("I see you.", "YOU"), 6, 9);
        SpannableStringBuilder notFound = WordSentenceCardActivity.makeSectionOfTextBold("A dog.", "cat");
        // "A dog." contains a space, yet the blank word " " must produce no span.
        SpannableStringBuilder blank = WordSentenceCardActivity.makeSectionOfTextBold("A dog.", " ");
        assertEquals("A dog.", notFound.toString());
        assertEquals(0, notFound.getSpans(0, 6, Object.class).length);
        assertEquals(0, blank.getSpans(0, 6, Object.class).length);
    }

    @Test
    public void buttonsAndSwipesMoveThroughThePack() {
        // Alpha 0.5 marks prev as having no effect on the first card, and the click leaves "the"
        // shown.
        assertEquals(0.5f, prev.getAlpha(), 0f);
        prev.performClick();
        assertEquals("the", word.getText().toString());

        next.performClick();
        assertEquals("and", word.getText().toString());
        assertEquals(1f, prev.getAlpha(), 0f);
        // A leftward swipe of 100 pixels acts like next, moving from "and" to "is".
        swipe(-100);
        assertEquals("is", word.getText().toString());
        next.performClick();
        assertEquals("you", word.getText().toString());
        // "you" is the last of pack 1's four words, so next drops to 0.5 and the following click
        // changes nothing.
        assertEquals(0.5f, next.getAlpha(), 0f);
        next.performClick();
        assertEquals("you", word.getText().toString());

        // A rightward swipe acts like prev and brings next back to full alpha.
        swipe(100);
        assertEquals("is", word.getText().toString());
        assertEquals(1f, next.getAlpha(), 0f);
        prev.performClick();
        prev.performClick();
        assertEquals("the", word.getText().toString());
        assertEquals(0.5f, prev.getAlpha(), 0f);
    }

    @Test
    public void homeClosesTheCard() {
        activity.findViewById(R.id.card_icon_home).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapsReadWordAndSentenceAloudInUkEnglishAtHalfRate() {
        // The most recent TextToSpeech instance is taken to be the activity's.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // UK has to be registered as available before onInit runs, so that the language set there
        // is accepted.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        // The init callback is fired by hand with SUCCESS so that the activity's setup code runs.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.UK, shadowOf(tts).getCurrentLanguage());
        // setSpeechRate stores the rate times 100 in this bundle, so 50 means a rate of 0.5.
        Bundle params = ReflectionHelpers.getField(tts, "mParams");
        assertEquals(50, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        assertNotNull(shadowOf(tts).getUtteranceProgressListener());

        word.performClick();
        assertEquals("the", shadowOf(tts).getLastSpokenText());
        sentence.performClick();
        assertEquals("The cat is on the mat.", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void loadsAChildDirectedAdWithTheAppId() {
        // MobileAds keeps the id that initialize received, which must be the string resource
        // app_id.
        assertEquals(activity.getString(R.string.app_id), MobileAds.getAppId());
        AdView adView = activity.findViewById(R.id.adView);
        // getRequest returns the last request passed to loadAd, which must be tagged
        // child-directed.
        assertTrue(adView.getRequest().isChildDirected());
        assertEquals(View.VISIBLE, adView.getVisibility());
    }
}

/*
 * Shows one word-and-sentence card at a time from a pack's JSON asset. The child can step through
 * the list with buttons or horizontal swipes, and tapping the word or the sentence reads it aloud.
 * onCreate loads the list into the static wordList, resets currentPosition to 0 and renders the
 * first card. prevWord and nextWord move that shared index, dim the button at either end and
 * re-render both texts, with makeSectionOfTextBold highlighting the word inside its sentence.
 * Text-to-speech is created in onCreate, configured only when onInit fires, and stopped and shut
 * down in onDestroy.
 */
package com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.model.util.ArrayUtil;
import com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.model.vo.PackVO;
import com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.model.vo.SentenceVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for displaying word and sentence card.
 * <p>
 * This class provide a card view for the picked up word and sentence. User can switch between words
 * using prev and next button or by swiping left or right.
 * Both text and sentence when tapped are read out aloud using TTS.
 * It also shows Ads.
 */

public class WordSentenceCardActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    private TextView wordText;
    private TextView sentence;
    private Button nextBtn;
    private Button prevBtn;
    private Button homeBtn;
    private RelativeLayout wordGrp;

    /**
     * Static, so the list, the current item and its index are shared by every instance of this
     * activity and outlive it; onCreate overwrites all three each time it runs.
     */
    public static ArrayList<SentenceVO> wordList;
    public static SentenceVO currentWord;
    public static int currentPosition;
    private TextToSpeech tts;
    private HashMap<String, String> utterParam;
    /**
     * Touch-down and touch-up coordinates kept between events so a swipe's direction can be judged
     * on ACTION_UP; the y values are recorded but never compared.
     */
    Float x1, x2;
    Float y1, y2;
    @Override
    /**
     * Called when the activity is created for the first time.
     * Sets the layout and gets all the UI elements.
     * Reads the pack passed in the intent.
     * Initializes the UI.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_sentence_card);

        // setup ADS and TTS
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.app_id));

        // This activity is its own init listener, so onInit runs once the engine reports its
        // status; language, rate and progress listener are applied only there.
        tts = new TextToSpeech(this,this);

        AdView adView = findViewById(R.id.adView);
        // Tags the ad request for child-directed treatment.
        AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        adView.loadAd(adRequest);

        // setup UI
        Intent in = getIntent();
        // The launching intent must carry a PackVO under the key "packvo"; its pack name picks the
        // asset file to load.
        PackVO packVO = (PackVO )in.getExtras().get("packvo");

        wordGrp = findViewById(R.id.card_wordGroup);
        wordGrp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return OnTouchSwipeListener(event);
            }
        });

        // Example: a pack named Level1 loads level1.json, because readFromJson lowercases the
        // name.
        wordList = readFromJson(packVO.getPackName()+".json");
        currentPosition = 0;
        currentWord = wordList.get(currentPosition);

        wordText = findViewById(R.id.card_word);
        wordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakOutWord();
            }
        });
        wordText.setText(currentWord.word);

        sentence = findViewById(R.id.card_sentence);
        sentence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakOutSentence();
            }
        });
        sentence.setText(makeSectionOfTextBold(currentWord.sentence,currentWord.word));

        prevBtn = findViewById(R.id.card_icon_prev);
        prevBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prevWord();
            }
        });

        nextBtn = findViewById(R.id.card_icon_next);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextWord();
            }
        });

        homeBtn = findViewById(R.id.card_icon_home);
        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // currentPosition was just set to 0, so this dims the prev button for the first card.
        if(currentPosition == 0)
            prevBtn.setAlpha(0.5f);
        else if(currentPosition == wordList.size()-1)
            nextBtn.setAlpha(0.5f);
    }

    /**
     * Parses the asset's top-level "words" array into SentenceVO items through ArrayUtil; on a
     * JSONException the stack trace is printed and null is returned.
     */
    private ArrayList<SentenceVO> readFromJson(String packName) {
        ArrayList<SentenceVO> sentenceVOList = null;
        try {
            // get JSONObject from JSON file
            String fileName = packName.toLowerCase();
            JSONObject obj = new JSONObject(ArrayUtil.loadJSONFromAsset(fileName, this));

            // Get word array
            JSONArray wordArray = (JSONArray) obj.get("words");
            sentenceVOList = ArrayUtil.convertSentence(wordArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sentenceVOList;
    }

    /**
     * It detects the left or right swipe of the card and
     * moves to next and prev card accordingly.
     */
    public boolean OnTouchSwipeListener(MotionEvent event) {
        // A swipe is judged only by horizontal travel between touch-down and touch-up: moving left
        // (x falls, e.g. 300 to 120) shows the next card, moving right shows the previous one, and
        // an equal x does nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x1 = event.getX();
                y1 = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                x2 = event.getX();
                y2 = event.getY();
                if (x1 > x2) {
                    Log.d("swipe", "right to left");
                    nextWord();
                }
                if (x1 < x2) {
                    Log.d("swipe", "left to right");
                    prevWord();
                }
                break;
        }
        // Returns false, so this listener does not mark the event as consumed.
        return false;
    }

    /**
     * Go back to previous view.
     */
    private void goBack() {
        finish();
    }

    /**
     * Renders the previous list item
     */
    private void prevWord() {

        // Alpha changes are only visual; this bounds check, and the one in nextWord, are what stop
        // movement past either end.
        if (currentPosition > 0) {
            // Stepping back from any card leaves at least one later card, so next is shown as
            // enabled again.
            nextBtn.setAlpha(1f);
            currentPosition--;
            if (currentPosition == 0)
                prevBtn.setAlpha(0.5f);
            currentWord = wordList.get(currentPosition);
            wordText.setText(currentWord.word);
            sentence.setText(makeSectionOfTextBold(currentWord.sentence,currentWord.word));
        }
    }

    /**
     * Renders the next word list item
     */
    private void nextWord() {
        // Example with 3 words: from index 1 the index becomes 2, the last, so next is dimmed; at
        // index 2 this check fails and nothing changes.
        if(currentPosition < wordList.size()-1){
            prevBtn.setAlpha(1f);
            currentPosition++;
            if(currentPosition == wordList.size()-1)
                nextBtn.setAlpha(0.5f);
            currentWord = wordList.get(currentPosition);
            wordText.setText(currentWord.word);
            sentence.setText(makeSectionOfTextBold(currentWord.sentence,currentWord.word));
        }
    }

    /**
     * Called when the activity is being destroyed.
     * Stop the TTS engine and free resources.
     */
    @Override
    protected void onDestroy() {
        // Stops any speech in progress before releasing the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Configures the TTS engine once it has been initialised.
     */
    @Override
    public void onInit(int status) {
        // The parameter map is built before the status check, so it exists once onInit has run
        // even if setup fails; its id "utterID" is the one the progress listener filters on.
        utterParam = new HashMap<>();
        utterParam.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "utterID");

        if (status == TextToSpeech.SUCCESS) {

            // UK English voice; if its data is missing or unsupported, the speech rate and
            // progress listener are left unset.
            int result = tts.setLanguage(Locale.UK);

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            }
            else {
                // Half the normal speaking rate.
                tts.setSpeechRate(0.5f);
                tts.setOnUtteranceProgressListener(utteranceProgressListener);
            }

        }


    }

    private void speakOutWord() {

        // QUEUE_FLUSH drops whatever is being spoken, so a new tap restarts speech instead of
        // queueing behind it.
        tts.speak(currentWord.word, TextToSpeech.QUEUE_FLUSH, utterParam);

    }

    private void speakOutSentence(){
        tts.speak(currentWord.sentence, TextToSpeech.QUEUE_FLUSH, utterParam);
    }



    /**
     * Only logs lifecycle events for utterances tagged "utterID", the id both speak calls here
     * pass.
     */
    private UtteranceProgressListener utteranceProgressListener = new UtteranceProgressListener() {

        @Override
        public void onStart(String utteranceId) {
            if(utteranceId.equals("utterID")) {
                Log.d("TTS", "onStart");
            }
        }

        @Override
        public void onDone(String utteranceId){
            if(utteranceId.equals("utterID")) {
                Log.d("TTS", "onDone");
            }
        }

        @Override
        public void onError(String utteranceId) {
            if(utteranceId.equals("utterID")) {
                Log.d("TTS", "onError");
            }
        }

        @Override
        public void onStop(String utteranceId,boolean interrupted) {
            if(utteranceId.equals("utterID")) {
                Log.d("TTS", "onStop");
            }
        }

    };

    /**
     * Utility method to bold a word in sentence
     */
    public static SpannableStringBuilder makeSectionOfTextBold(String strContainer, String strToBold)
    {
        SpannableStringBuilder spannable = new SpannableStringBuilder();

        if(strToBold.length() > 0 && !strToBold.trim().equals(""))
        {
            String lowerCaseOne = strContainer.toLowerCase(Locale.US);
            String lowerCaseTwo = strToBold.toLowerCase(Locale.US);

            int start = lowerCaseOne.indexOf(lowerCaseTwo);
            int end = start +lowerCaseTwo.length();

            // word not found in the sentence
            if(start < 0 || end < 0)
            {
                spannable.append(strContainer);
            }
            else
            {

                spannable.append(strContainer);
                // The span is set on the original-case text using indices found in its lowercased
                // copy.
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);

            }
        }
        else {
            spannable.append(strContainer);
        }

        return spannable;
    }

}

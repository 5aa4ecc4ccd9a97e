package com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.model.util;

import android.content.Context;

import com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.model.vo.SentenceVO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Helpers to read the word packs from the assets.
 */
public class ArrayUtil {

    /**
     * Reads a whole asset file as text; returns null when it can't be read.
     */
    public static String loadJSONFromAsset(String fileName, Context context) {
        try (InputStream is = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException, including a missing asset, reaches callers as null rather than an
            // exception.
            return null;
        }
    }

    /**
     * Turns an array of {"word":..., "sentence":...} objects into a list of SentenceVO.
     */
    public static ArrayList<SentenceVO> convertSentence(JSONArray wordArray) throws JSONException {
        // An empty array gives an empty list; list order follows array order.
        ArrayList<SentenceVO> sentenceVOList = new ArrayList<>();
        for (int i = 0; i < wordArray.length(); i++) {
            // A non-object entry, or one without "word" or "sentence", throws JSONException, so no
            // partial list is returned.
            JSONObject obj = wordArray.getJSONObject(i);
            SentenceVO sentenceVO = new SentenceVO();
            sentenceVO.word = obj.getString("word");
            sentenceVO.sentence = obj.getString("sentence");
            sentenceVOList.add(sentenceVO);
        }
        return sentenceVOList;
    }
}

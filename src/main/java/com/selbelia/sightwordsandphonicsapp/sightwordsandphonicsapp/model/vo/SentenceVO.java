/*
 * Holds a word and a sentence in public fields, with no accessors.
 */
package com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.model.vo;

public class SentenceVO {
    public String word;
    public String sentence;
}

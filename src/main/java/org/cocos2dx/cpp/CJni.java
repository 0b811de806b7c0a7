package org.cocos2dx.cpp;

/**
 * Values that the Java layer sets for the native game to read.
 */
public class CJni {
    public static MatchingBubble tr_TheunitedstatesBeeper;
    public static int tr_ScientistAdSet = 0;
    public static int tr_ImagineLoadReady = 0;
}

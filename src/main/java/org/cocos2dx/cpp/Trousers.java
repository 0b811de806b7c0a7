/*
 * Keeps program-wide settings in public static fields that are not final: string values, several
 * left empty, followed by integer and boolean switches. Nothing here validates or guards them, so
 * any class can reassign one at runtime and later readers see the last write.
 */
package org.cocos2dx.cpp;

public class Trousers {
    public static String tr_SkateVideoConnect = "YOUR_AD_SLOT_ID_1";
    public static String tr_InRe_directionServer = "YOUR_AD_SLOT_ID_2";
    public static String tr_RightPlural = "YOUR_AD_SLOT_ID_3";
    public static String tr_NervousAustralia = "";

    public static String tr_InCarveData_aware = "YOUR_APP_ID";

    public static String tr_OperateDolphin = "";

    /**
     * id and tr_Old start with the same text but are separate fields, so assigning one leaves the
     * other unchanged.
     */
    public static String id = "YOUR_ADMOB_UNIT_ID_1";
    public static String tr_Old = "YOUR_ADMOB_UNIT_ID_1";
    public static String tr_SheLocal = "YOUR_ADMOB_UNIT_ID_2";

    public static String tr_Lake = "YOUR_ADMOB_UNIT_ID_3";
    public static String tr_Breakpoint = "";
    public static String tr_EastTomorrow = "YOUR_ADMOB_UNIT_ID_4";
    public static String tr_Difference = "";
    public static String tr_AvoidPlatform = "YOUR_ADMOB_UNIT_ID_5";
    public static String tr_CustomComposite = "";
    public static String tr_DbmsSong = "YOUR_ADMOB_UNIT_ID_6";
    public static String tr_CriticalBug = "";
    public static String tr_Robust = "YOUR_LICENSE_PUBLIC_KEY";
    public static String tr_Thankful = "YOUR_ANALYTICS_APP_ID";
    /**
     * Numeric text is held as a String, so callers must parse it; for example, Integer.parseInt
     * turns "15" into 15.
     */
    public static String tr_Hers = "15";
    public static String tr_SourceBandwidthPseudo = "YOUR_APP_KEY";
    public static String tr_WonderRice = "YOUR_ADMOB_UNIT_ID_7";

    public static int tr_Hometown = 0;
    public static boolean tr_RaiseSearching = false;
    public static boolean tr_Refresh = false;
    public static boolean tr_MatchingWolfAds = false;
    public static int tr_Thriller = 2;
    public static boolean tr_DecisionExit = true;
    public static int tr_Constant = 0;
    public static int tr_Scroll = 1;
    public static int tr_Loud = 0;
    public static int tr_Single = 0;
}

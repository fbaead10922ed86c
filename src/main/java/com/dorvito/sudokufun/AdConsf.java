/*
 * Holds the ad network identifiers as public string constants, grouped for Amazon ads plus
 * interstitial, banner and rewarded video units, read elsewhere by name.
 */
package com.dorvito.sudokufun;

public class AdConsf {
	//////////////Amazon广告	
	public static final String AMAZONAPPID = "YOUR_AMAZON_APP_ID";
	public static final String AMAZONBANNERID = "YOUR_AMAZON_BANNER_ID";
	public static final String AMAZONINTERID = "YOUR_AMAZON_INTERSTITIAL_ID";
	public static final String INTERSTITIALAD = "YOUR_INTERSTITIAL_AD_ID";
	public static final String BANNERAD="YOUR_BANNER_AD_ID";
	public static final String REWARDVIDEOAD="YOUR_REWARD_VIDEO_AD_ID";
}

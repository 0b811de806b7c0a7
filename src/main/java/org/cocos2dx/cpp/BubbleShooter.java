package org.cocos2dx.cpp;

/**
 * Links MainMenu to the ad layers below it.
 */
public class BubbleShooter extends CoinsStore {
}

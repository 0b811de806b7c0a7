package org.cocos2dx.cpp;

/**
 * The game's activity, opened by ExitRoom; everything it does comes from its parents.
 */
public class Game extends MainMenu {
}

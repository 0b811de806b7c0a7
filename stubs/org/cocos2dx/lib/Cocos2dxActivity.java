// Stand-in for the cocos2d-x engine's activity, which hosts the native game and its GL view. The
// engine is not part of this build; this plain Activity lets the Java layer above it run.
package org.cocos2dx.lib;

import android.app.Activity;

public abstract class Cocos2dxActivity extends Activity {
}

// Stand-in for the TopOn (AnyThink) SDK (not served): extra data of a splash dismissal (none here).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}

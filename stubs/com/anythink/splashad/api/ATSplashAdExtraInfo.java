// Stand-in for the TopOn ad SDK (com.anythink), not served: how a splash ad was dismissed.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}

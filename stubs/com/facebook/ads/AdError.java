// Stand-in for the ad service's SDK: an ad load error (the stand-in never reports one).
package com.facebook.ads;

public class AdError {
}

// Stand-in for the ad service's SDK: any ad handed to a listener.
package com.facebook.ads;

public interface Ad {
}

// Stand-in for the Facebook Audience Network banner (ads are not rebuilt here): it loads no ad.
package com.facebook.ads;

public interface Ad {
}

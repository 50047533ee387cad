// Stand-in for Facebook Audience Network's ad error: an ad service is not rebuilt here.
package com.facebook.ads;

/**
 * Why a load failed. The placeholder loads never fail.
 */
public class AdError {
}

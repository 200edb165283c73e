package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK (not the real one): an ad request. It carries nothing.
 */
public final class b_2 {
}

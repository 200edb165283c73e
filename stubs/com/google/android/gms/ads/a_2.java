package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK (not the real one): the listener base class. a() is the "ad
 * loaded" callback; subclasses override it and call super.a().
 */
public class a_2 {
	public void a() {
	}
}

/*
 * Keeps a b reference and a JSON object given to the constructor; a() returns that object, and b()
 * returns the inherited field d.
 */
package com.a.a.a;

import a.a.fq;

import org.json.JSONObject;

public final class c extends fq {
	final b a;
	private JSONObject e;

	public c(b controller, JSONObject data) {
		this.a = controller;
		this.e = data;
	}

	@Override
	public final JSONObject a() {
		return this.e;
	}

	@Override
	public final String b() {
		return d;
	}
}

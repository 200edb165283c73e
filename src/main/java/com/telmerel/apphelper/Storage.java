/*
 * Byte-array store keyed by name: write saves data, read returns it, and exists checks for it.
 */
package com.telmerel.apphelper;

public interface Storage {
	void write(String key, byte[] data);

	byte[] read(String key);

	boolean exists(String key);
}

package com.telmerel.apphelper;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Each key is a private file in the app's internal storage.
 */
public final class FileStorage implements Storage {
	private Context context = null;

	public FileStorage(final Context context) {
		this.context = context;
	}

	/*
	 * Write into internal storage
	 */

	public final void write(final String key, final byte[] data) {
		try (FileOutputStream fos = context.openFileOutput(key, Context.MODE_PRIVATE)) {
			fos.write(data);
			fos.flush();
		} catch (final Exception e) {
			// A failed write removes the partial file, so exists does not report a truncated
			// entry.
			try {
				if (exists(key)) {
					context.deleteFile(key);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			e.printStackTrace();
		}
	}

	/*
	 * Read from internal storage
	 */

	public final byte[] read(final String key) {
		// Returns null when the file is missing or reading fails.
		if (exists(key)) {
			try (FileInputStream fis = context.openFileInput(key)) {
				byte[] data = new byte[fis.available()];
				fis.read(data);
				return data;
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public final boolean exists(final String key) {
		return context.getFileStreamPath(key).exists();
	}
}

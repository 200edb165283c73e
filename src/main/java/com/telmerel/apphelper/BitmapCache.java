/*
 * Caches downloaded bitmaps as files keyed by the encoded URL, through one shared instance whose
 * storage is chosen on the first getInstance call: external storage when mounted, otherwise
 * app-internal files. Later calls reuse that choice and ignore their context.
 */
package com.telmerel.apphelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

public final class BitmapCache extends AdBase {
	private static BitmapCache instance = null;
	Storage storage = null;

	private BitmapCache(final Context context) {
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			storage = new ExternalFileStorage();
		} else {
			storage = new FileStorage(context);
		}
	}

	public static BitmapCache getInstance(final Context context) {
		if (instance == null) {
			instance = new BitmapCache(context);

		}
		return instance;
	}

	/**
	 * The one key for store, load and exists. Keys are file names, so the encoding's '/' becomes '_'.
	 */
	private static String key(final String url) {
		return new String(Base64.encode(url.getBytes())).replace('/', '_');
	}

	/*
	 * API
	 */

	public final Bitmap loadBitmap(final String url) {
		try {
			// A null from read makes data.length throw, which is caught, so a missing entry
			// returns null; bytes that cannot be decoded also give null from decodeByteArray.
			byte[] data = storage.read(key(url));
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public final void store(final String url, byte[] data) {
		storage.write(key(url), data);
	}

	public final boolean exists(final String url) {
		return storage.exists(key(url));
	}
}

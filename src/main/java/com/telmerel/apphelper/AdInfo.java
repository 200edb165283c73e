/*
 * Holds one featured app's labels, icon and package names for display. The constructor sets every
 * field except description, which it leaves null, and all fields stay public and mutable.
 */
package com.telmerel.apphelper;

import android.graphics.Bitmap;

/**
 * One featured app from the fea_apps_v2 setting.
 */
public final class AdInfo {
	public String comment;
	public String appName;
	public String packageName;
	public Bitmap icon;
	public String description;
	public String installLabel;
	public String cancelLabel;

	public AdInfo(String comment, String appName, String packageName, Bitmap icon, String installLabel, String cancelLabel) {
		this.comment = comment;
		this.appName = appName;
		this.packageName = packageName;
		this.icon = icon;
		this.installLabel = installLabel;
		this.cancelLabel = cancelLabel;
	}
}

/*
 * Banner view that shows one featured app at a time, taken from FeaturedAppManager, and prepares a
 * market link for it. Its layout, type and refresh period come from XML attributes, and the view
 * registers itself with FeaturedAppManager and starts hidden. refresh binds an app and shows the
 * banner only when online and the window is visible. scheduleRefresh keeps a single delayed
 * message on the FlipHandler and is restarted on layout and window changes, while rotateAd shows
 * the next app and queues the next rotation.
 */
package com.telmerel.apphelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FeatureView extends RelativeLayout {

	/**
	 * Order of creation among all FeatureViews, taken from the static counter at the end of the
	 * constructor.
	 */
	public int instanceId;

	private static int instanceCount = 0;

	AdInfo adInfo = null;
	private TextView descriptionView = null;
	private TextView appNameView = null;
	ImageView imageView = null;
	Intent marketIntent = null;
	Context context = null;

	// General
	long lastUpdate = 0;
	RelativeLayout bannerLayout = null;
	/**
	 * Static, so it holds the package last bound by any banner.
	 */
	private static String lastMarketId = null;
	int refreshSeconds = 10;
	String bannerType = null;
	private String xmlName = null;

	// Settings
	private final String admobType = "admob";
	private final String defaultType = "default";
	private final String iconType = "icon";

	/**
	 * The layout and child ids are looked up by name at runtime; inflating with this view as root
	 * attaches the layout and returns this view, so bannerLayout is the FeatureView itself.
	 */
	private RelativeLayout inflateBanner(String layoutName) {
		try {
			final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			String packageName = context.getPackageName();
			int layoutId = context.getResources().getIdentifier(layoutName, "layout", packageName);
			this.bannerLayout = (RelativeLayout) layoutInflater.inflate(layoutId, this);
			int textid = context.getResources().getIdentifier("banner_appname", "id", packageName);
			int descid = context.getResources().getIdentifier("banner_description", "id", packageName);
			// for market
			int marketid = context.getResources().getIdentifier("banner", "id", packageName);
			appNameView = (TextView) this.bannerLayout.findViewById(textid);
			descriptionView = (TextView) this.bannerLayout.findViewById(descid);
			imageView = (ImageView) this.bannerLayout.findViewById(context.getResources().getIdentifier("banner_image", "id", packageName));
			// A null or "default" type puts the click listener on the "banner" child; if the
			// layout lacks that child, the null reference throws, the catch returns null, and the
			// constructor falls back to this view.
			if (bannerType == null || bannerType.equals(defaultType)) {
				RelativeLayout appbuttons = (RelativeLayout) this.bannerLayout.findViewById(marketid);
				MarketClickListener listener = new MarketClickListener(this);
				appbuttons.setOnClickListener(listener);
			} else if (bannerType.equals(iconType)) {
				appNameView = (TextView) this.bannerLayout.findViewById(textid);
				descriptionView = (TextView) this.bannerLayout.findViewById(descid);
				OnClickListener listener = new IconMarketClickListener(this);
				this.bannerLayout.setOnClickListener(listener);
			} else if (bannerType.equals(admobType)) {
				appNameView = (TextView) this.bannerLayout.findViewById(textid);
				descriptionView = (TextView) this.bannerLayout.findViewById(descid);
				OnClickListener listener = new AdmobMarketClickListener(this);
				this.bannerLayout.setOnClickListener(listener);
			} else if (bannerType != null) {
				appNameView = (TextView) this.bannerLayout.findViewById(textid);
				descriptionView = (TextView) this.bannerLayout.findViewById(descid);
				OnClickListener listener = new OtherMarketClickListener(this);
				this.bannerLayout.setOnClickListener(listener);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}

		return this.bannerLayout;
	}

	public FeatureView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		// get settings
		bannerType = attrs.getAttributeValue("ad.bannerView", "type");
		xmlName = attrs.getAttributeValue("ad.bannerView", "xmlname");
		refreshSeconds = attrs.getAttributeIntValue("ad.bannerView", "refreshtime", 10);

		// inflate our internal layout; if that fails, the view itself stands in, hidden
		this.bannerLayout = inflateBanner(xmlName);
		if (this.bannerLayout == null) {
			this.bannerLayout = this;
		}
		// invisible as default
		this.bannerLayout.setVisibility(View.GONE);
		// automatically register view upon creation
		FeaturedAppManager.getInstance().registerView(this);

		instanceId = instanceCount;
		instanceCount++;
	}

	/**
	 * Returns true only when every view was filled; a null adInfo or any failure, such as a
	 * missing child view, gives false.
	 */
	private boolean bindAd(AdInfo adInfo) {
		boolean done = false;
		if (adInfo != null) {
			try {
				imageView.setImageBitmap(adInfo.icon);
				appNameView.setText(adInfo.appName);
				descriptionView.setText(adInfo.description);
				marketIntent = new Intent(Intent.ACTION_VIEW);
				marketIntent.setData(Uri.parse("market://details?id=" + adInfo.packageName));
				lastMarketId = adInfo.packageName;
				done = true;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return done;
	}

	private int refreshMessageId = 10001;

	Handler refreshHandler = new FlipHandler(this);

	final void scheduleRefresh() {
		refreshHandler.removeMessages(refreshMessageId);
		// Removing first keeps at most one refresh queued; the long multiplication gives
		// milliseconds, so 10 seconds becomes 10000.
		refreshHandler.sendEmptyMessageDelayed(refreshMessageId, refreshSeconds * 1000L);
	}

	// shows the next featured app while the banner is visible, then schedules the next refresh
	static void rotateAd(FeatureView view) {
		// isShown also requires all ancestors to be visible, so a banner inside a hidden parent is
		// not rotated.
		if (view.bannerLayout.getVisibility() == View.VISIBLE && view.bannerLayout.isShown()) {
			FeaturedAppManager.getInstance();
			view.adInfo = FeaturedAppManager.nextFeaturedApp(view);
			if (view.adInfo != null && view.bindAd(view.adInfo)) {
				view.imageView.setVisibility(View.VISIBLE);
			}
		}
		view.scheduleRefresh();
	}

	public final void refresh() {
		try {
			// refresh cancels the queued rotation and does not queue another; onLayout and
			// onWindowVisibilityChanged do that.
			refreshHandler.removeMessages(refreshMessageId);
			if (!AdUtils.isNetworkAvailable(context)) {
				bannerLayout.setVisibility(View.GONE);
			} else {
				FeaturedAppManager.getInstance();
				adInfo = FeaturedAppManager.nextFeaturedApp(this);
				// The banner appears only if an app was bound and the window is visible; otherwise
				// it is hidden.
				if (adInfo != null && bindAd(adInfo) && getWindowVisibility() == View.VISIBLE) {
					bannerLayout.setVisibility(View.VISIBLE);
					imageView.setVisibility(View.VISIBLE);
				} else {
					bannerLayout.setVisibility(View.GONE);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Each layout pass while the banner is shown restarts the delay, since scheduleRefresh
		// removes the pending message first.
		if (bannerLayout.getVisibility() == View.VISIBLE && isShown()) {
			scheduleRefresh();
		}
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// GONE cancels the rotation, INVISIBLE leaves it queued, and VISIBLE rebinds through
		// refresh.
		if (visibility == View.GONE) {
			refreshHandler.removeMessages(refreshMessageId);
		} else if (visibility == View.VISIBLE) {
			refresh();
		}
		if (isShown()) {
			scheduleRefresh();
		}
	}
}

/*
 * Adapts a list of scan results for the list view: each row shows the network's SSID, a short
 * security label and a signal icon. One LevelListDrawable is loaded once, and its level is set for
 * each row before its current drawable is taken.
 */
package com.telmerel.crack.wifi.simulator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

final class WifiListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List results;
    LevelListDrawable signalDrawable;

    public WifiListAdapter(Context context, List results) {
        inflater = LayoutInflater.from(context);
        this.results = results;
        this.context = context;
        this.signalDrawable = ((LevelListDrawable) this.context.getResources().getDrawable(R.drawable.wifi_signal));
    }

    public final int getCount() {
        // The row count follows the list given to the constructor; a new scan gives a new adapter
        // rather than changing this one.
        return this.results.size();
    }

    public final Object getItem(int position) {
        // getItem returns the position itself, not the ScanResult; getView reads the list
        // directly.
        return position;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Recycled row views are reused and only inflated when none is passed in.
            view = this.inflater.inflate(R.layout.wifi_list_item, null);
        }
        ScanResult result = (ScanResult) this.results.get(position);
        ((TextView) view.findViewById(R.id.wifi_ssid)).setText(result.SSID);
        // The label is the capabilities text up to the first "]". For example, "[WPA2-PSK][ESS]"
        // gives "[WPA2-PSK]". It is shown only when more text follows that "]", else cleared.
        int indexOf = result.capabilities.indexOf("]");
        if (result.capabilities.length() > indexOf + 1) {
            ((TextView) view.findViewById(R.id.wifi_security)).setText(result.capabilities.substring(0, indexOf + 1));
        } else {
            ((TextView) view.findViewById(R.id.wifi_security)).setText("");
        }
        // calculateSignalLevel maps the RSSI into 5 buckets, 0 to 4, which select the drawable's
        // level.
        int signalLevel = WifiManager.calculateSignalLevel(result.level, 5);
        this.signalDrawable.setLevel(signalLevel);
        Drawable current = this.signalDrawable.getCurrent();
        ((ImageView) view.findViewById(R.id.wifi_signal)).setImageDrawable(current);
        return view;
    }
}

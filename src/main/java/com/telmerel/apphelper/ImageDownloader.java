/*
 * Downloads the body of a URI as bytes using one shared Apache HttpClient, which is built on first
 * use and kept until shutdownClient. A non-200 response or any exception gives null, and
 * exceptions are also reported as Umeng events, so callers only need a null or empty check.
 */
package com.telmerel.apphelper;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public final class ImageDownloader {

    private static HttpClient client = null;
    
    /**
     * Shuts down the connection pool and clears the field, so the next download builds a fresh
     * client with the same settings.
     */
    public static void shutdownClient() {
        if(client != null) {
            ClientConnectionManager conn = client.getConnectionManager();
            if(conn != null) {
                conn.shutdown();
            }
            client = null;
        }
    }

    public static byte[] download(Context context, String uri) {
        try {
            HttpGet httpGet = new HttpGet(uri);

            if(client == null) {
                // Limits: 2 s to get a pooled connection, 5 s to connect and 2 s of socket
                // inactivity while reading.
                HttpParams httpParams = new BasicHttpParams();
                HttpProtocolParams.setContentCharset(httpParams, "UTF-8");  
                ConnManagerParams.setTimeout(httpParams, 2000L);
                HttpConnectionParams.setSoTimeout(httpParams, 2000);
                HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
                SchemeRegistry schemeRegistry = new SchemeRegistry();
                schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
                // ThreadSafeClientConnManager lets the one client serve calls made from several
                // threads.
                client = new DefaultHttpClient(new ThreadSafeClientConnManager(httpParams, schemeRegistry), httpParams);
            }

            HttpResponse httpResponse = client.execute(httpGet);

            // Only 200 counts. Any other status, such as 404, aborts the request, releasing its
            // connection, and null is returned.
            if(httpResponse.getStatusLine().getStatusCode() == 200) {
                return EntityUtils.toByteArray(httpResponse.getEntity());
            } else {
                httpGet.abort();
            }
        } catch(ClientProtocolException e) {
            // The event names separate failure kinds: e1 for protocol errors, e2 for I/O errors
            // including timeouts, and e3 for anything else, such as the IllegalArgumentException
            // HttpGet throws for a malformed uri.
            MobclickAgent.onEvent(context, "downloadimg_e1");
        } catch(IOException e) {
            MobclickAgent.onEvent(context, "downloadimg_e2");
        } catch(Exception e) {
            MobclickAgent.onEvent(context, "downloadimg_e3");
        }
        return null;
    }
}

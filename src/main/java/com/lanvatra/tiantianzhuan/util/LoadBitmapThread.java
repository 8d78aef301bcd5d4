/*
 * Downloads one image over HTTP on its own thread and hands the decoded Bitmap, or a failure, to a
 * listener. The caller starts the thread. run opens the connection, decodes the stream and
 * disconnects, then calls the listener on this background thread. Listener code that touches views
 * must move to the main thread itself.
 */
package com.lanvatra.tiantianzhuan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image; the listener is called on this thread.
 */
public class LoadBitmapThread extends Thread {

    private final String mUrl;
    private final LoadBitmapListener mListener;

    public LoadBitmapThread(String url, LoadBitmapListener listener) {
        mUrl = url;
        mListener = listener;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
            try (InputStream inputStream = connection.getInputStream()) {
                // decodeStream returns null for a body that is not an image, and that also counts
                // as failure below.
                bitmap = BitmapFactory.decodeStream(inputStream);
            } finally {
                // Disconnects whether decoding succeeded or threw; try-with-resources has already
                // closed the stream by the time this finally block runs.
                connection.disconnect();
            }
        } catch (IOException e) {
            // bitmap stays null: reported as a failure
        }
        // Success is derived only from the bitmap, so a failed connection and an undecodable body
        // look the same to the listener.
        mListener.onLoadBitmap(bitmap != null, bitmap);
    }

    public interface LoadBitmapListener {
        void onLoadBitmap(boolean success, Bitmap bitmap);
    }
}

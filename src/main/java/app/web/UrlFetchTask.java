/*
 * Fetches one URL with an HTTP GET on an AsyncTask worker thread and returns either a redirect
 * target or the page text. When a Location header is present, its value is returned as is;
 * otherwise the body is read line by line. Any failure yields null.
 */
package app.web;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class UrlFetchTask extends AsyncTask<Void, Void, String>  {
    public URL url;
    public boolean followRedirects;

    public UrlFetchTask(URL url, boolean followRedirects) {
        this.url = url;
        this.followRedirects = followRedirects;
    }

    @Override
    public String doInBackground(Void... params) {
        String result = null;
        try {
            // fetchContent already catches its own exceptions; this catch covers anything else,
            // and result then stays null.
            result = fetchContent(url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the redirect target from the Location header if present,
     * otherwise the trimmed response body; null on failure.
     */
    public final String fetchContent(URL url) {
        BufferedReader reader = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // With redirects off, a 3xx answer is not followed, so its Location header can be
            // returned below.
            connection.setInstanceFollowRedirects(followRedirects);
            // Only the read timeout is set; connecting uses the default timeout.
            connection.setReadTimeout(10000);
            connection.connect();
            // A 4xx or 5xx status makes getInputStream throw, which ends in the null return.
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder builder = new StringBuilder();
            // Location is checked after the stream is opened; when it is present, the body is not
            // read at all.
            String location = connection.getHeaderField("Location");
            if (location == null) {
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                    // Each line gets a newline, and trim removes the last one, so body lines a and
                    // b give "a\nb".
                    builder.append("\n");
                }
            } else {
                builder.append(location);
            }
            try {
                // Closed here and again in finally; closing a BufferedReader that is already
                // closed has no effect.
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return builder.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                // Releases the connection whether the fetch succeeded or failed.
                connection.disconnect();
            }
        }
    }
}

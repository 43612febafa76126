// Stand-in for Facebook's deferred app links, an ad attribution service that is not rebuilt here:
// fetchDeferredAppLinkData answers that no ad led to this install (null), unless a test's own call
// to setDeferredLink has set a link.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData {
    private static Uri deferredLink;

    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        completionHandler.onDeferredAppLinkDataFetched(deferredLink == null ? null : new AppLinkData(deferredLink));
    }

    /** For tests only: the link that the next fetch answers, or null for none. */
    public static void setDeferredLink(Uri link) {
        deferredLink = link;
    }

    public Uri getTargetUri() {
        return targetUri;
    }
}

package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Stands in for the data of a dynamic link: the deep link it opens.
 */
public class PendingDynamicLinkData {
    public final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}

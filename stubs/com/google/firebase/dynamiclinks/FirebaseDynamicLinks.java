package com.google.firebase.dynamiclinks;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tasks.PendingResult;

/**
 * Stands in for Firebase dynamic links. An intent's data is its link: each lookup is recorded and
 * completes at once, with the intent's data as the link, or with no link when it has none.
 */
public class FirebaseDynamicLinks {
    public final List<Intent> received = new ArrayList<>();

    public PendingResult<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        received.add(intent);
        return PendingResult.forResult(
                intent.getData() == null ? null : new PendingDynamicLinkData(intent.getData()));
    }
}

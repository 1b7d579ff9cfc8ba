package com.google.firebase.dynamiclinks;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tasks.PendingResult;

/**
 * Stands in for Firebase dynamic links. No intent carries a dynamic link: each lookup is recorded
 * and completes at once with no link data.
 */
public class FirebaseDynamicLinks {
    public final List<Intent> received = new ArrayList<>();

    public PendingResult<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        received.add(intent);
        return PendingResult.forResult(null);
    }
}

package com.google.firebase.inappmessaging;

/**
 * Stands in for Firebase in-app messaging: it shows no message and only keeps the suppressed flag.
 */
public class FirebaseInAppMessaging {
    public boolean messagesSuppressed;

    public void setMessagesSuppressed(boolean suppressed) {
        messagesSuppressed = suppressed;
    }

    public boolean areMessagesSuppressed() {
        return messagesSuppressed;
    }
}

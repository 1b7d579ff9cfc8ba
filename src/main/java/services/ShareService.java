/*
 * statusType and imageType both take a ShareStatus, whose values are NONE, GAME and SCORE.
 */
package services;

import status.ShareStatus;

/**
 * Shares a text (or a file's path) with other apps; onShared runs once the share has started.
 */
public interface ShareService {
    void share(String filePath, String subject, long contentId, ShareStatus statusType,
               ShareStatus imageType, Runnable onShared);
}

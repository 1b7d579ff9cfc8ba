/*
 * Checks AssetPackException's message for a known error code, an unknown one and zero.
 */
package oblanex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AssetPackExceptionTest {
  @Test
  public void describedCodeLinksToItsAssetPacksAnchor() {
    assertEquals(
        "Asset Pack Download Error(-6): The network is unavailable or the download failed."
            + " (https://developer.android.com/reference/com/google/android/play/core/assetpacks"
            + "/model/AssetPackErrorCode.html#NETWORK_ERROR)",
        new AssetPackException(-6).getMessage());
  }

  @Test
  public void unknownCodeHasNoDescription() {
    // An unknown code keeps the prefix with the code and ends after the colon and space, with no
    // description.
    assertEquals("Asset Pack Download Error(7): ", new AssetPackException(7).getMessage());
  }

  @Test(expected = IllegalArgumentException.class)
  public void zeroCodeThrows() {
    // Zero is refused at construction.
    new AssetPackException(0);
  }
}

package oblanex;

import java.util.Map;

import codes.ErrorCodes;
import errors.BaseException;

/**
 * The error code (of type int) provided when this exception is created is embedded into the error
 * message. The constructor {@link #AssetPackException(int errorCode)} will throw {@link
 * IllegalArgumentException} if it is invoked with a zero error code.
 */
public class AssetPackException extends BaseException {

  public AssetPackException(int errorCode) {
    // super must run first, so a zero code still has its message formatted before the throw.
    super(message(errorCode));
    if (errorCode == 0) {
      throw new IllegalArgumentException("errorCode should not be 0.");
    }
  }

  public AssetPackException(Throwable cause) {
    super(cause);
  }

  private static String message(int errorCode) {
    Map<Integer, String> descriptions = ErrorCodes.descriptions;
    String details;
    // unknown codes get no description
    if (!descriptions.containsKey(errorCode)) {
      details = "";
    } else {
      String description = descriptions.get(errorCode);
      // A described code missing from anchors ends the link in "null".
      String anchor = ErrorCodes.anchors.get(errorCode);
      details = description
          + " (https://developer.android.com/reference/com/google/android/play/core/assetpacks/model/AssetPackErrorCode.html#"
          + anchor + ")";
    }
    // Code 7 with no description gives "Asset Pack Download Error(7): ".
    return String.format("Asset Pack Download Error(%d): %s", errorCode, details);
  }
}

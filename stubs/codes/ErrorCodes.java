// Stand-in for Play asset delivery's internal table of asset-pack error codes: a short
// description of each code and the anchor of its constant on the AssetPackErrorCode page.
package codes;

import java.util.Map;

public final class ErrorCodes {
  public static final Map<Integer, String> descriptions =
      Map.ofEntries(
          Map.entry(-1, "The app is not available on this device."),
          Map.entry(-2, "The requested asset pack is not available for this app version."),
          Map.entry(-3, "The request is invalid."),
          Map.entry(-4, "No download with the given pack name is known."),
          Map.entry(-5, "The asset pack API is not available."),
          Map.entry(-6, "The network is unavailable or the download failed."),
          Map.entry(-7, "The app may not download this asset pack."),
          Map.entry(-10, "The device has too little storage for the asset pack."),
          Map.entry(-11, "The Play Store app is missing or unofficial."),
          Map.entry(-12, "The download asked for unrestricted network use that was not granted."),
          Map.entry(-13, "The app is not owned by a user on this device."),
          Map.entry(-14, "No user confirmation is needed for this download."),
          Map.entry(-15, "The app was not installed from the Play Store."),
          Map.entry(-100, "An unknown internal error happened."));

  public static final Map<Integer, String> anchors =
      Map.ofEntries(
          Map.entry(-1, "APP_UNAVAILABLE"),
          Map.entry(-2, "PACK_UNAVAILABLE"),
          Map.entry(-3, "INVALID_REQUEST"),
          Map.entry(-4, "DOWNLOAD_NOT_FOUND"),
          Map.entry(-5, "API_NOT_AVAILABLE"),
          Map.entry(-6, "NETWORK_ERROR"),
          Map.entry(-7, "ACCESS_DENIED"),
          Map.entry(-10, "INSUFFICIENT_STORAGE"),
          Map.entry(-11, "PLAY_STORE_NOT_FOUND"),
          Map.entry(-12, "NETWORK_UNRESTRICTED"),
          Map.entry(-13, "APP_NOT_OWNED"),
          Map.entry(-14, "CONFIRMATION_NOT_REQUIRED"),
          Map.entry(-15, "UNRECOGNIZED_INSTALLATION"),
          Map.entry(-100, "INTERNAL_ERROR"));

  private ErrorCodes() {}
}

package app.ads;

/**
 * The ad service; only passed along.
 */
public class AdService {
}

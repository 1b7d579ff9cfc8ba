package platform;

/**
 * The review service the online menu screen is given; it holds nothing.
 */
public class ReviewService {
}

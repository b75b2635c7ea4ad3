package ta;

/**
 * Extends a_2 with one getter for an image URL string.
 */
public interface c_2 extends a_2 {
    String getImageUrl();
}

package ta;

/**
 * Exposes only a string identifier through getId.
 */
public interface b_2 {
    String getId();
}

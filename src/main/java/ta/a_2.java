/*
 * Exposes a creation time, a b_2 user and text through getters.
 */
package ta;

import java.util.Date;

public interface a_2 {
    Date getCreatedAt();

    b_2 getUser();

    String getText();
}

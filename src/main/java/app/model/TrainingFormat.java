package app.model;

/**
 * Declaration order fixes ordinal(), from gym at 0 to outdoor at 3.
 */
public enum TrainingFormat {
    @j9.b_2("gym")
    gym,
    @j9.b_2("online")
    online,
    @j9.b_2("studio")
    studio,
    @j9.b_2("outdoor")
    outdoor;
}

package app.model;

import j9.b_2;

public enum EntryType {
    @b_2("personal") personal,
    @b_2("group") group,
    @b_2("course") course,
    @b_2("lesson") lesson,
    /**
     * none is its own value, distinct from a null entryType field.
     */
    @b_2("none") none;
}

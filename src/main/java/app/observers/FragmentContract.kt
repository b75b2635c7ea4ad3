package app.observers

/** Declared by GameDetailsFragment; it asks for no members. */
interface FragmentContract

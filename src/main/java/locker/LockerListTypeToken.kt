package locker

import m9.a_2
import app.model.Locker

/**
 * Subclassing keeps ArrayList<Locker> readable at runtime despite generic type erasure.
 */
class LockerListTypeToken : a_2<ArrayList<Locker>>()

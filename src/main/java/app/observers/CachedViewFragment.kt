/*
 * Adds only a nullable text field to BaseFragment's behaviour.
 */
package app.observers

open class CachedViewFragment: BaseFragment() {

    var text: String? = null
}

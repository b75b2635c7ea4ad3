/*
 * Tests whether fqName's key is in LookupTable.map and ignores the class descriptor passed in.
 */
package app.scope.lookup

import descriptors.ClassDescriptorRef
import descriptors.FqNameRef
import utils.ViewUtils

class HasKeyPredicate(@JvmField val fqName: FqNameRef) : Function1<ClassDescriptorRef, Boolean> {
    override fun invoke(descriptor: ClassDescriptorRef): Boolean {
        return LookupTable.map.containsKey(ViewUtils.keyOf(fqName))
    }
}

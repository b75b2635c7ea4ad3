/*
 * Wraps a MemberScope so that lookups keep only the most specific declaration in each overridable
 * group. Function and property lookups by name are reduced this way. Descriptor listing reduces
 * only the function descriptors. ScopeFactory builds a scope from a collection of sources and
 * wraps it in this filter only when the sources are chained.
 */
package app.scope.filter

import descriptors.DeclarationDescriptorRef
import descriptors.FunctionDescriptorRef
import location.LookupLocation
import names.Name
import overriding.selectMostSpecificInEachOverridableGroup
import types.ScopeSource
import utils.ViewUtils

class FilteringScope(@JvmField val scope: MemberScope) : BaseFilteringScope() {
    override fun getFunctions(name: Name, location: LookupLocation) = super.getFunctions(name, location).selectMostSpecificInEachOverridableGroup { this }
    override fun getProperties(name: Name, location: LookupLocation) = super.getProperties(name, location).selectMostSpecificInEachOverridableGroup { this }
    override fun getDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ): Collection<DeclarationDescriptorRef> {
        val superFun = super.getDescriptors(kindFilter, nameFilter)
        // MostSpecificFilter returns its argument unchanged, so the descriptors themselves are
        // compared. The result lists non-function descriptors first and the reduced functions
        // after them.
        val superFunSelectedFuns = superFun.mapNotNull { it as? FunctionDescriptorRef }.selectMostSpecificInEachOverridableGroup(MostSpecificFilter)
        return superFun.filterNot { it is FunctionDescriptorRef } + superFunSelectedFuns
    }

    override fun getScope(): MemberScope {
        return scope
    }

    object MostSpecificFilter : Function1<FunctionDescriptorRef, FunctionDescriptorRef> {
        override fun invoke(descriptor: FunctionDescriptorRef): FunctionDescriptorRef {
            return descriptor
        }
    }

    object ScopeFactory {
        @JvmStatic
        fun create(message: String, types: Collection<ScopeSource>): MemberScope {
            val scopes = ViewUtils.toSmartList(types.map { it.getScope() })
            val scope = when (scopes.size) {
                0 -> MemberScope.Empty
                1 -> scopes[0]
                else -> ChainedScope(message, *scopes.toTypedArray())
            }
            // For example, three sources give a filtered ChainedScope, while a single source comes
            // back unwrapped.
            return if (scopes.size > 1) FilteringScope(scope) else scope
        }
    }
}

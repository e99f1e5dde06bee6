/*
 * Flattens a module tree into one set by depth-first recursion over each module's b() list, and
 * throws DefinitionOverrideException for a clashing definition.
 */
package unnamed

import org.koin.core.error.DefinitionOverrideException

fun flattenModules(modules: List<Module>): Set<Module> {
	val modulesList = mutableSetOf<Module>()
	collectModules(modules, modulesList)
	return modulesList
}

fun collectModules(list: List<Module>, set: MutableSet<Module>) {
	list.forEach { module ->
		set.add(module)
		collectModules(module.b(), set)
	}
}

fun throwDefinitionOverride(factory: BeanDefinition<*>, mapping: String) {
	throw DefinitionOverrideException("Already existing definition for ${factory.c()} at $mapping")
}

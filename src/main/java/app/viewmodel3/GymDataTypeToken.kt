package app.viewmodel3

import app.model.Employee

/**
 * Subclassing with a fixed Employee argument records it in the class's generic superclass, where
 * it survives type erasure.
 */
internal class GymDataTypeToken : com.google.gson.reflect.TypeToken<Employee>()

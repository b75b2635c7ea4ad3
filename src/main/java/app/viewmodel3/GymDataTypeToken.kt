/*
 * Gives Gson the Employee type through a TypeToken subclass.
 */
package app.viewmodel3

import app.model.Employee

import com.google.gson.reflect.TypeToken
internal class GymDataTypeToken : TypeToken<Employee>()

/*
 * Captures ArrayList<GymPackage> so a Gson-based request can parse a list of packs.
 */
package app.ui.servicepack

import app.model.GymPackage

import com.google.gson.reflect.TypeToken

class ServicePackTypeToken : TypeToken<ArrayList<GymPackage>>()

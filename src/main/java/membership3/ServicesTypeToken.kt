package membership3

import m9.a_2
import app.model.PackageService

class ServicesTypeToken : a_2<ArrayList<PackageService>>()

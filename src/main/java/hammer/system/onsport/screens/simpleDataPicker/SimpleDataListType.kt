package hammer.system.onsport.screens.simpleDataPicker

import com.google.gson.reflect.TypeToken
import app.model.GymId

// -------- Подготовка данных от Json к типу списка --------
class SimpleDataListType : TypeToken<ArrayList<GymId>>()

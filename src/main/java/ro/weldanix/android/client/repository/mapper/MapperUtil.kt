/*
 * Gson helpers converting a JSON array string to a string list and any object to JSON text.
 */
package ro.weldanix.android.client.repository.mapper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

 /**
  * Null, blank or unparseable input returns null, since any parse exception is caught and
  * resultList stays null.
  */
 fun String?.parseJsonToList(): List<String>? {
    var resultList: ArrayList<String>? = null
    try {
        if(this == null)
            return null
        else if(this.isBlank())
            return null
        else {
            val listType: Type = object: TypeToken<ArrayList<String?>?>() {}.type
            resultList = Gson().fromJson(this, listType)
        }
    } catch (e: Exception) {

    }
    return resultList
}

fun Any?.parseObjectToJson(): String {
    return if (this != null) Gson().toJson(this)
    else ""
}

/*
 * Converts Retrofit request and response bodies to and from JSON by handing both directions to one
 * Gson converter factory. Retrofit uses the first factory that returns a converter, and the Gson
 * factory accepts any type, so no factory registered after this one is consulted for bodies.
 */
package ro.weldanix.networking.api.convertorfactory

import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Stand-in: the Gson converters for the API's JSON bodies (the old client's converter was Gson-based too).
class JsonConverterFactory : Converter.Factory() {

    /**
     * Created once for each instance with a default Gson, so every body shares the same field
     * naming and null handling.
     */
    private val gsonConverterFactory: GsonConverterFactory = GsonConverterFactory.create()

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        gsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        gsonConverterFactory.responseBodyConverter(type, annotations, retrofit)
}

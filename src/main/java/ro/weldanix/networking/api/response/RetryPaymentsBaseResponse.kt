package ro.weldanix.networking.api.response

import com.google.gson.annotations.SerializedName

// Stand-in: the retry-payments envelope, `{"code": Int, "data": D}`, in the style of BaseResponse.
abstract class RetryPaymentsBaseResponse<D>(@SerializedName("code") val code: Int,
                                            @SerializedName("data") open val data: D)

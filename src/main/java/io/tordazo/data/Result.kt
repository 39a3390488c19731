/*
 * Wraps a value with its load state: Success and Loading may carry data, while DataError holds
 * only an error code and null data. toString names the state.
 */
package io.tordazo.data

sealed class Result<T>(val data: T? = null, val errorCode: String? = null) {
    class Success<T>(data:T?) : Result<T>(data)
    class Loading<T>(data: T? = null) : Result<T>(data)
    class DataError<T>(errorCode: String?): Result<T>(null, errorCode)

    override fun toString(): String {
        return when (this) {
            is Success<T> -> {
                "Success[data=$data]"
            }
            is DataError -> "Error[exception=$errorCode]"
            is Loading<T> -> {
                "Loading"
            }
        }
    }
}

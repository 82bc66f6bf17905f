/*
 * Concrete generic subclass of BaseResult that adds no members of its own.
 */
package app.weather.api.model

class ResultWrapper<T>: BaseResult<T>()

/*
 * Describes a generic type such as List<String> to reflection code by pairing a raw type with its
 * type arguments, with no owner type.
 */
package com.telbenor.horrormodwednesday.api.response

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal open class ParameterizedTypeImpl(
    private val rawType: Type,
    private  val typeArguments: Array<Type>
) : ParameterizedType {

    override fun getActualTypeArguments(): Array<Type> =
        typeArguments

    override fun getRawType(): Type =
        rawType

    override fun getOwnerType(): Type? = null

}

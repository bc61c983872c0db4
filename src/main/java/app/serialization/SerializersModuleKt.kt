/*
 * Provides an empty serializers module and a plus operator that merges two modules by including
 * both, in order, into a fresh builder.
 */
package app.serialization

import kotlinx.serialization.modules.SerialModuleImpl
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.SerializersModuleBuilder

public val EmptySerializersModule: SerializersModule = SerialModuleImpl(
    emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(), false
)


public fun SerializersModule.plus(other: SerializersModule): SerializersModule {
    return SerializersModuleBuilder().apply {
        include(this@plus)
        include(other)
    }.build()
}

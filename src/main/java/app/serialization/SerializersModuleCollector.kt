package app.serialization

import reflection.BalanceTransformer
import serialization.DeserializationStrategy
import serialization.KSerializer
import serialization.SerializationStrategy

/**
 * Sealed, so every module implementation lives in this package; lookups return null rather than
 * throwing when nothing is registered.
 */
public sealed class SerializersModule {

    /**
     * Dumps the content of this module into [collector].
     */
    public abstract fun dumpTo(collector: SerializersModuleCollector)

    /**
     * Returns the contextual serializer for [kClass], or `null` if there is none.
     */
    public abstract fun <T : Any> getContextual(
        kClass: BalanceTransformer,
        typeArgumentsSerializers: List<KSerializer<*>> = emptyList()
    ): KSerializer<T>?

    /**
     * Returns the polymorphic deserializer registered under [baseClass] for [serializedClassName], or `null`.
     */
    public abstract fun <T : Any> findPolymorphicSerializerOrNull(
        baseClass: BalanceTransformer,
        serializedClassName: String?
    ): DeserializationStrategy<T>?

    /**
     * Returns the polymorphic serializer registered under [baseClass] for [value], or `null`.
     */
    public abstract fun <T : Any> findPolymorphicSerializer(
        baseClass: BalanceTransformer,
        value: T
    ): SerializationStrategy<T>?

    public abstract fun isEmpty(): Boolean
}

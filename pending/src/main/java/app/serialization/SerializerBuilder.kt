/*
 * Sealed hierarchy of builders that make a serializer from the serializers of a type's arguments,
 * where a null result means no serializer was made. Exactly two variants are defined: one returns
 * null for any input, and the other throws instead of returning.
 */
package app.serialization

import kotlinx.serialization.b_2

sealed class SerializerBuilder {
    /**
     * Receives the serializers already built for the type's arguments; the nullable return lets a
     * builder decline.
     */
    abstract fun createSerializer(typeArgumentsSerializers: List<b_2<*>>): b_2<*>?

    class NullSerializerFactory : SerializerBuilder() {
        override fun createSerializer(typeArgumentsSerializers: List<b_2<*>>): b_2<*>? = null

        // All instances compare equal.
        override fun equals(other: Any?): Boolean = other is NullSerializerFactory

        // Always fails with a NullPointerException.
        override fun hashCode(): Int {
            throw null!!
        }
    }

    class UnsupportedSerializerFactory : SerializerBuilder() {
        override fun createSerializer(typeArgumentsSerializers: List<b_2<*>>): b_2<*> {
            throw null!!
        }
    }
}

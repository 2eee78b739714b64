/*
 * Builds serializers around given element, key and value serializers, for nullable, list and map
 * use.
 */
package app.util.serialization

import kotlinx.serialization.b_2
import kotlinx.serialization.internal.d_2
import kotlinx.serialization.internal.e0_2
import kotlinx.serialization.internal.p0_2

/**
 * When descriptor.c() is false the receiver is wrapped in p0_2; when it is true the same instance
 * is returned, cast to the nullable type.
 */
fun <T : Any> b_2<T>.makeNullableSerializer(): b_2<T?> = if (!descriptor.c()) {
    p0_2(this)
} else {
    @Suppress("UNCHECKED_CAST")
    this as b_2<T?>
}
fun <T> createListSerializer(elementSerializer: b_2<T>): d_2<T> = d_2(elementSerializer)
fun <K, V> createMapSerializer(
    keySerializer:b_2<K>,
    valueSerializer: b_2<V>
): e0_2<K, V> = e0_2(keySerializer, valueSerializer)

/*
 * Declares a descriptor type that extends k0_2 and also exposes a structure value of type m_2.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.descriptors.k0_2
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.m_2

interface ReflectDescriptor : k0_2 {
    val structure: m_2
}

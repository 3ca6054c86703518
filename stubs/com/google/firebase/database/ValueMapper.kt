// Part of the stand-in for the Firebase Realtime Database client: turns written values (plain
// values, maps, lists, enums, model objects) into tree nodes, and stored data back into plain
// values and into the classes asked for.
package com.google.firebase.database

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.floor

internal object ValueMapper {

    // ---- writing

    /**
     * [current] gives the stored node at a path relative to where the value is written, for
     * ServerValue.increment.
     */
    fun toNode(value: Any?, current: (List<String>) -> Any?): Any? = toNode(value, current, emptyList())

    /**
     * Arrays are stored here like lists with keys "0", "1" and so on, whereas the Firebase client
     * refuses to serialize arrays and throws a DatabaseException asking for Lists instead.
     */
    private fun toNode(value: Any?, current: (List<String>) -> Any?, at: List<String>): Any? = when (value) {
        null -> null
        is ServerValue.Increment -> when (val stored = current(at)) {
            is Long -> stored + value.delta
            is Double -> number(stored + value.delta)
            else -> value.delta
        }
        is String, is Boolean -> value
        is Number -> number(value)
        is Enum<*> -> value.name
        is Map<*, *> -> children(value.entries.map { (key, child) -> key.toString() to child }, current, at)
        is Collection<*> -> children(value.mapIndexed { index, child -> index.toString() to child }, current, at)
        is Array<*> -> children(value.mapIndexed { index, child -> index.toString() to child }, current, at)
        else -> children(beanToMap(value).entries.map { it.key to it.value }, current, at)
    }

    private fun children(
        entries: List<Pair<String, Any?>>,
        current: (List<String>) -> Any?,
        at: List<String>
    ): Any? {
        val map = TreeMap<String, Any>(KeyOrder)
        for ((key, child) in entries) {
            toNode(child, current, at + key)?.let { map[key] = it }
        }
        return if (map.isEmpty()) null else map
    }

    /**
     * Whole numbers are kept as Long, others as Double, as read back from the database.
     */
    private fun number(value: Number): Any = when (value) {
        is Long, is Int, is Short, is Byte -> value.toLong()
        else -> {
            val double = value.toDouble()
            if (!double.isInfinite() && double == floor(double) && abs(double) <= 9.007199254740992E15) {
                double.toLong()
            } else {
                double
            }
        }
    }

    /**
     * Public getters (getX, isX) and public fields; the key is the @PropertyName or the property
     * name (getUserID gives userID, isAdded gives added).
     */
    private fun beanToMap(bean: Any): Map<String, Any?> {
        val type = bean.javaClass
        if (type.name.startsWith("java.") || type.name.startsWith("android.") ||
            type.name.startsWith("kotlin.")
        ) {
            throw DatabaseException("Can't store a value of ${type.name}")
        }
        val map = LinkedHashMap<String, Any?>()
        for (method in type.methods) {
            if (Modifier.isStatic(method.modifiers) || method.parameterCount != 0 || method.isBridge ||
                method.isSynthetic || method.declaringClass == Any::class.java ||
                method.returnType == Void.TYPE
            ) continue
            val suffix = when {
                method.name.startsWith("get") && method.name.length > 3 -> method.name.substring(3)
                method.name.startsWith("is") && method.name.length > 2 &&
                    (method.returnType == java.lang.Boolean.TYPE || method.returnType == java.lang.Boolean::class.java) ->
                    method.name.substring(2)
                else -> continue
            }
            val name = method.getAnnotation(PropertyName::class.java)?.value ?: propertyName(suffix)
            map[name] = invoke(method, bean)
        }
        for (field in type.fields) {
            if (Modifier.isStatic(field.modifiers) || Modifier.isTransient(field.modifiers)) continue
            val name = field.getAnnotation(PropertyName::class.java)?.value ?: field.name
            if (name !in map) map[name] = field.get(bean)
        }
        return map
    }

    private fun invoke(method: Method, target: Any, vararg args: Any?): Any? = try {
        method.invoke(target, *args)
    } catch (e: InvocationTargetException) {
        throw DatabaseException("${method.declaringClass.name}.${method.name} failed", e.targetException)
    }

    private fun propertyName(suffix: String): String =
        if (suffix.length > 1 && suffix[0].isUpperCase() && suffix[1].isUpperCase()) suffix
        else suffix[0].lowercaseChar() + suffix.substring(1)

    // ---- reading

    /**
     * A node as plain values: a map whose keys are 0..n (with fewer than half missing) becomes a
     * List with nulls in the gaps; the outer map follows the query's child order.
     */
    fun toPlain(node: Any?, spec: QuerySpec = QuerySpec()): Any? {
        if (node !is Map<*, *>) return node
        val keys = node.keys.map { KeyOrder.asIndex(it as String) }
        if (keys.isNotEmpty() && keys.all { it != null && it >= 0 }) {
            val max = keys.maxOf { it!! }
            if (max < 2 * keys.size) {
                val list = ArrayList<Any?>(List(max + 1) { null })
                for ((key, child) in node) list[(key as String).toInt()] = toPlain(child)
                return list
            }
        }
        val map = LinkedHashMap<String, Any?>()
        for ((key, child) in spec.orderedChildren(node)) map[key] = toPlain(child)
        return map
    }

    fun fromPlain(value: Any?, type: Type): Any? {
        if (value == null) return null
        return when (type) {
            is Class<*> -> fromPlain(value, type, emptyArray())
            is ParameterizedType -> fromPlain(value, type.rawType as Class<*>, type.actualTypeArguments)
            is WildcardType -> fromPlain(value, type.upperBounds[0])
            is TypeVariable<*> -> value
            else -> throw DatabaseException("Can't read a value as $type")
        }
    }

    private fun fromPlain(value: Any, type: Class<*>, arguments: Array<Type>): Any? {
        val boxed = box(type)
        return when {
            boxed == Any::class.java -> value
            boxed == String::class.java -> value as? String ?: mismatch(value, type)
            boxed == java.lang.Boolean::class.java -> value as? Boolean ?: mismatch(value, type)
            Number::class.java.isAssignableFrom(boxed) -> {
                val number = value as? Number ?: mismatch(value, type)
                when (boxed) {
                    // A Long or Double outside the Int range is wrapped or clamped here without an
                    // error, whereas the Firebase client throws a DatabaseException for a numeric
                    // value outside the 32-bit integer range.
                    java.lang.Integer::class.java -> number.toInt()
                    java.lang.Long::class.java -> number.toLong()
                    java.lang.Double::class.java -> number.toDouble()
                    java.lang.Float::class.java -> number.toFloat()
                    java.lang.Short::class.java -> number.toInt().toShort()
                    java.lang.Byte::class.java -> number.toInt().toByte()
                    else -> mismatch(value, type)
                }
            }
            type.isEnum -> type.enumConstants.firstOrNull { (it as Enum<*>).name == value }
                ?: mismatch(value, type)
            Map::class.java.isAssignableFrom(type) -> {
                val entries = when (value) {
                    is Map<*, *> -> value.entries.map { it.key as String to it.value }
                    is List<*> -> value.withIndex().filter { it.value != null }.map { it.index.toString() to it.value }
                    else -> mismatch(value, type)
                }
                val valueType = arguments.getOrNull(1) ?: Any::class.java
                @Suppress("UNCHECKED_CAST")
                val map = (if (type.isInterface) LinkedHashMap<String, Any?>() else type.getDeclaredConstructor().newInstance()) as MutableMap<String, Any?>
                for ((key, child) in entries) map[key] = fromPlain(child, valueType)
                map
            }
            // Any Collection type is filled here, whereas the Firebase client reads only Lists and
            // throws a DatabaseException for other collection types.
            Collection::class.java.isAssignableFrom(type) -> {
                val items = value as? List<*> ?: mismatch(value, type)
                val itemType = arguments.getOrNull(0) ?: Any::class.java
                @Suppress("UNCHECKED_CAST")
                val list = (if (type.isInterface) ArrayList<Any?>() else type.getDeclaredConstructor().newInstance()) as MutableCollection<Any?>
                for (item in items) list.add(fromPlain(item, itemType))
                list
            }
            else -> toBean(value as? Map<*, *> ?: mismatch(value, type), type)
        }
    }

    private fun box(type: Class<*>): Class<*> = if (!type.isPrimitive) type else when (type) {
        Integer.TYPE -> java.lang.Integer::class.java
        java.lang.Long.TYPE -> java.lang.Long::class.java
        java.lang.Double.TYPE -> java.lang.Double::class.java
        java.lang.Float.TYPE -> java.lang.Float::class.java
        java.lang.Boolean.TYPE -> java.lang.Boolean::class.java
        java.lang.Short.TYPE -> java.lang.Short::class.java
        java.lang.Byte.TYPE -> java.lang.Byte::class.java
        else -> type
    }

    private fun mismatch(value: Any, type: Class<*>): Nothing =
        throw DatabaseException("Failed to convert a value of type ${value.javaClass.name} to ${type.name}")

    private class Property(val type: Type, val isPrimitive: Boolean, val set: (Any, Any?) -> Unit)

    private val properties = ConcurrentHashMap<Class<*>, Map<String, Property>>()

    private fun toBean(map: Map<*, *>, type: Class<*>): Any {
        val constructor = try {
            type.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw DatabaseException("${type.name} has no constructor without arguments")
        }
        constructor.isAccessible = true
        val bean = constructor.newInstance()
        val props = properties.getOrPut(type) { propertiesOf(type) }
        for ((key, child) in map) {
            // A key with no matching setter or field is skipped without notice here, whereas the
            // Firebase client also logs a warning for it.
            val property = props[key] ?: continue
            if (child == null && property.isPrimitive) continue
            val converted = try {
                fromPlain(child, property.type)
            } catch (e: DatabaseException) {
                throw DatabaseException("Can't read \"$key\" of ${type.name}: ${e.message}", e)
            }
            property.set(bean, converted)
        }
        return bean
    }

    /**
     * Public setters and public fields by @PropertyName or property name; then, for the names
     * still unset (Kotlin val properties, private setters), the fields of the class and its
     * superclasses.
     */
    private fun propertiesOf(type: Class<*>): Map<String, Property> {
        val result = LinkedHashMap<String, Property>()
        for (method in type.methods) {
            if (Modifier.isStatic(method.modifiers) || method.parameterCount != 1 || method.isBridge ||
                method.isSynthetic || !method.name.startsWith("set") || method.name.length <= 3
            ) continue
            val name = method.getAnnotation(PropertyName::class.java)?.value ?: propertyName(method.name.substring(3))
            result.putIfAbsent(name, Property(method.genericParameterTypes[0], method.parameterTypes[0].isPrimitive) { bean, value ->
                invoke(method, bean, value)
            })
        }
        var current: Class<*>? = type
        while (current != null && current != Any::class.java) {
            for (field in current.declaredFields) {
                if (Modifier.isStatic(field.modifiers) || Modifier.isTransient(field.modifiers) || field.isSynthetic) continue
                val name = field.getAnnotation(PropertyName::class.java)?.value ?: field.name
                if (name in result) continue
                result[name] = fieldProperty(field)
            }
            current = current.superclass
        }
        return result
    }

    private fun fieldProperty(field: Field): Property {
        field.isAccessible = true
        return Property(field.genericType, field.type.isPrimitive) { bean, value -> field.set(bean, value) }
    }
}

package io.tordazo.extensions

/**
 * Returns default for an empty list.
 */
fun <T> List<T>.firstOrDefault(default: T): T {
    return if (this.isEmpty()) default else this[0]
}

/**
 * Returns the first element matching predicate, or default if none match or the collection is
 * empty.
 */
fun <T> Iterable<T>.firstOrDefault(default: T, predicate: (T) -> Boolean): T {
    for (element in this) if (predicate(element)) return element
    return default
}


/**
 * This is used to safely access a list item from a given index.
 * Returns the element at the given [index] or null if [index] is out of bounds of this list.
 */
fun <T> List<T>.safeGet(index: Int): T? {
    return if (this.isEmpty() || this.size <= index || index < 0) null else this[index]
}

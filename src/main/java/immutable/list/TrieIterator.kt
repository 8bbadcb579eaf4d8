/*
 * Walks the elements of a trie of nested 32-slot arrays in both directions. `path` holds one array
 * per level, from the root at slot 0 down to the leaf array at `depth - 1`. The current element is
 * read from the leaf at the index's low five bits. After each step, `alignPath` refills only the
 * levels whose segment has wrapped. At the end position, the path stays on the last element so
 * that `previous` can return it directly.
 */
package immutable.list

internal class TrieIterator(
  root: Array<Any?>,
  index: Int,
  size: Int,
  depth: Int
) : TrieIteratorBase(index, size) {
  private var depth: Int = depth
  private var path: Array<Any?> = arrayOfNulls(depth)
  private var isAtEnd: Boolean = index == size

  init {
    path[0] = root
    // At the end, the path is filled for `index - 1`, because `index == size` has no leaf to point
    // at.
    fillPath(index - if (isAtEnd) 1 else 0, 1)
  }

  private fun currentElement(): Any? {
    val elementIndex = index and 0x1F
    @Suppress("UNCHECKED_CAST")
    return (path[depth - 1] as Array<Any?>)[elementIndex]
  }

  private fun fillPath(index: Int, firstOffset: Int) {
    var children = index
    var level = (depth - firstOffset) * 5
    for (i in firstOffset until depth) {
      @Suppress("UNCHECKED_CAST")
      path[i] = (path[i - 1] as Array<Any?>)[children.indexSegment(level)]
      level -= 5
    }
  }

  // Refills the path below the levels whose index segment equals levelOfElement
  private fun alignPath(levelOfElement: Int) {
    var level = 0
    while (index.indexSegment(level) == levelOfElement) {
      level += 5
    }
    if (level > 0) {
      val pathIndex = depth - 1 - level / 5
      fillPath(index, pathIndex + 1)
    }
  }

  fun reset(root: Array<Any?>, index: Int, size: Int, depth: Int) {
    this.index = index
    this.size = size
    this.depth = depth
    // The existing path array is reused unless the new trie is deeper than it.
    if (path.size < depth)
      path = arrayOfNulls(depth)
    path[0] = root
    isAtEnd = (index == size)
    fillPath(index - if (isAtEnd) 1 else 0, 1)
  }

  override fun next(): Any? {
    if (!hasNext())
      throw NoSuchElementException()
    val result = currentElement()
    index = index + 1
    if (index == size)
      isAtEnd = true
    else
      alignPath(0)
    return result
  }

  override fun previous(): Any? {
    if (!hasPrevious())
      throw NoSuchElementException()
    index = index - 1
    if (isAtEnd) {
      isAtEnd = false
      return currentElement()
    } else
      alignPath(31)
    return currentElement()
  }
}

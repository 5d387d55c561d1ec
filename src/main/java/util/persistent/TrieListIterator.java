/*
 * Read-only list iterator over a trie root plus a tail array. A TrieIterator serves positions
 * below the trie size and the tail serves the rest, with tail slots offset by the trie size.
 */
package util.persistent;

import ranges.RangeUtils;

public final class TrieListIterator extends RangeListIterator {
    private final TrieIterator trie;


    private final Object[] tail;

    public TrieListIterator(Object root[], Object tail[], int index, int size, int shift) {
			super(index,size);
        this.tail = tail;
        int endIndex = TrieUtilsKt.tailOffset(size);
        // A start position inside the tail parks the trie iterator at its end; index 66 of 70
        // becomes 64.
        int trieIndex = RangeUtils.coerceAtMost(index, endIndex);
        trie = new TrieIterator(root, trieIndex, endIndex, shift);
    }

    @Override
    public Object next() {
        checkHasNext();
        if (trie.hasNext()) {
            setIndex(getIndex() + 1);
            return trie.next();
        }
        Object[] tail = this.tail;
        int index = getIndex();
        setIndex(index + 1);
        return tail[index - trie.getSize()];
    }

    @Override
    public Object previous() {

        checkHasPrevious();

        // At exactly the trie size, the previous element is the trie's last, so only a larger
        // cursor reads from the tail.
        if (getIndex() > trie.getSize()) {
            Object[] tail = this.tail;
            setIndex(getIndex() - 1);
            return tail[getIndex() - trie.getSize()];
        }
        setIndex(getIndex() - 1);
        return trie.previous();
    }
}

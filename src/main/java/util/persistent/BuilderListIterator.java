/*
 * Gives a mutable list iterator over a PersistentVectorBuilder, whose elements sit in a trie
 * (root) followed by a tail array. While the cursor is inside the trie part, reads come from a
 * TrieIterator; past it, they come from the tail. Each call first compares the builder's
 * modification count. add and remove then re-sync the size, count, lastIndex and trie iterator, so
 * changes made through this iterator are allowed, while changes made elsewhere raise
 * ConcurrentModificationException.
 */
package util.persistent;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;

import markers.MappedMarker;
import ranges.RangeUtils;

public final class BuilderListIterator extends RangeListIterator implements ListIterator, MappedMarker {


    private final PersistentVectorBuilder builder;

    private TrieIterator trieIterator;
    private int modCount;
    /**
     * Index returned by the last next or previous call. It becomes -1 after add or remove, so set
     * and remove fail until the cursor moves again.
     */
    private int lastIndex;

    public BuilderListIterator(PersistentVectorBuilder builder, int index) {
        super(index,builder.size());
        this.builder = builder;
        this.modCount = builder.getModCount();
        this.lastIndex = -1;
        rebuildTrieIterator();
    }

    private void checkForComodification() {
        if (modCount != builder.getModCount()) throw new ConcurrentModificationException();
    }

    private void checkCanRemove() {
        if (lastIndex == -1) throw new IllegalStateException();
    }

    private void resetAfterModification() {
        setSize(builder.size());
        modCount = builder.getModCount();
        lastIndex = -1;
        rebuildTrieIterator();
    }

    private void rebuildTrieIterator() {
        Object[] buffer = builder.getRoot();
        // No root means every element is in the tail, and next and previous read the tail
        // directly.
        if (buffer == null) {
            trieIterator = null;
            return;
        }

        int baseShift = builder.getRootShift();
        // Elements before tailOffset live in the trie. Size 70 gives 69 & ~31 = 64, so 64 elements
        // are in the trie and 6 in the tail.
        int endIndex = TrieUtilsKt.tailOffset(builder.size());
        int index = RangeUtils.coerceAtMost(getIndex(), endIndex);
        // Converts the builder's shift into the value TrieIterator takes; a root shift of 5
        // becomes 2.
        int shift = baseShift / 5 + 1;

        TrieIterator trieIterator = this.trieIterator;
        // An existing TrieIterator is reset instead of being allocated again.
        if (trieIterator == null) {
            this.trieIterator = new TrieIterator(buffer, index, endIndex, shift);
        } else {
            trieIterator.reset(buffer, index, endIndex, shift);
        }
    }

    @Override
    public void add(Object element) {
        checkForComodification();
        builder.add(getIndex(), element);
        // Moving past the inserted element means the next call to next returns the element that
        // followed the cursor before the insert.
        setIndex(getIndex() + 1);
        resetAfterModification();
    }

    @Override
    public Object next() {
        checkForComodification();
        checkHasNext();
        lastIndex = getIndex();
        TrieIterator trieIterator = this.trieIterator;
        if (trieIterator == null) {
            Object[] buffer = builder.getTail();
            int index = getIndex();
            setIndex(index + 1);
            return buffer[index];
        }

        if (trieIterator.hasNext()) {
            setIndex(getIndex() + 1);
            return trieIterator.next();
        }

        Object[] buffer = builder.getTail();
        int index = getIndex();
        setIndex(index + 1);
        // Past the trie, tail positions are offset by the trie's size: index 66 with 64 trie
        // elements reads tail[2].
        return buffer[index - trieIterator.getSize()];
    }

    @Override
    public Object previous() {
        checkForComodification();
        checkHasPrevious();
        lastIndex = getIndex() - 1;
        TrieIterator trieIterator = this.trieIterator;
        if (trieIterator == null) {
            Object[] buffer = builder.getTail();
            setIndex(getIndex() - 1);
            return buffer[getIndex()];
        }
        // A cursor above the trie size means the previous element is in the tail; at exactly the
        // trie size, it is the trie's last element.
        if (getIndex() > trieIterator.getSize()) {
            Object[] buffer = builder.getTail();
            setIndex(getIndex() - 1);
            return buffer[getIndex() - trieIterator.getSize()];
        }
        setIndex(getIndex() - 1);
        return trieIterator.previous();
    }

    @Override
    public void remove() {
        checkForComodification();
        checkCanRemove();
        builder.remove(lastIndex);
        // After next, the removed element was just behind the cursor, so the cursor steps back.
        // After previous, lastIndex equals the cursor, and the cursor stays where it is.
        if (lastIndex < getIndex()) setIndex(lastIndex);
        resetAfterModification();
    }

    @Override
    public void set(Object element) {
        checkForComodification();
        checkCanRemove();
        builder.set(lastIndex, element);
        // lastIndex is kept, so another set or remove may follow. Only the count and the trie
        // iterator are refreshed, because the size does not change.
        modCount = builder.getModCount();
        rebuildTrieIterator();
    }
}

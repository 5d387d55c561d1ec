/*
 * Walks a plain array between positions 0 and size, using the cursor kept by RangeListIterator.
 * next reads and then advances; previous steps back and then reads.
 */
package util.persistent;

import java.util.NoSuchElementException;

/**
 * `buffer`의 원소들을 순회하는 list iterator. PersistentVector에서 사용합니다.
 */
public final class BufferListIterator extends RangeListIterator {
    private final Object[] buffer;

    public BufferListIterator(Object[] buffer, int index, int size) {
        super(index,size);

        this.buffer = buffer;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();

        int index = getIndex();
        setIndex(index + 1);
        return buffer[index];

    }

    @Override
    public Object previous() {

        if (!hasPrevious()) throw new NoSuchElementException();

        // Stepping back before reading makes alternating next and previous calls return the same
        // element.
        setIndex(getIndex() - 1);
        return buffer[getIndex()];
    }
}

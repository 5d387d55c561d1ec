/*
 * Base for the package's list iterators: it holds a cursor index and a size, answers hasNext,
 * hasPrevious, nextIndex and previousIndex from them, and rejects add, remove and set with
 * UnsupportedOperationException. Subclasses implement next and previous by moving the cursor with
 * setIndex. A mutable subclass such as BuilderListIterator overrides the mutators and uses setSize
 * to follow size changes.
 */
package util.persistent;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * index와 size로 범위를 관리하는 읽기 전용 list iterator의 기반 클래스입니다.
 * add(), remove(), set()은 UnsupportedOperationException을 던집니다.
 */
public abstract class RangeListIterator implements ListIterator, KMappedMarker {
    /**
     * The cursor sits between elements: 0 is before the first and size is after the last.
     */
    private int index;
    private int size;

    public RangeListIterator(int index, int size) {
        this.index = index;
        this.size = size;
    }

    @Override
    public void add(Object element) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void checkHasNext() {
        if (!hasNext()) throw new NoSuchElementException();

    }

    public final void checkHasPrevious() {

        if (!hasPrevious()) throw new NoSuchElementException();
    }

    public final int getIndex() {
        return index;
    }

    public final int getSize() {
        return size;
    }

    @Override
    public boolean hasNext() {
        // For size 3, positions 0 to 2 have a next element and position 3 does not.
        return index < size;

    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    /**
     * 하위 클래스에서 사용합니다.
     */
    public final void setIndex(int index) {
        this.index = index;
    }

    /**
     * 하위 클래스에서 사용합니다.
     */
    public final void setSize(int size) {
        this.size = size;
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");

    }
}

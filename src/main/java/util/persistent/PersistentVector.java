/*
 * Immutable list backed directly by one array of at most 32 elements. Reads, searches and
 * iteration work on that array. plusAll returns a new vector with a copied array when the result
 * still fits; otherwise it hands the work to a PersistentVectorBuilder seeded from this vector,
 * which can build larger lists.
 */
package util.persistent;

import collections.ArraySearch;
import immutable.PersistentListType;
import immutable.ReadOnlyList;
import validation.Assertions;
import validation.IndexChecks;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * immutable persistent vector입니다. 이 vector는 최대 32개 까지의 원소를 가집니다. 이보다
 * 큰 vector는 {@link PersistentVectorBuilder}를 사용해서 만들어냅니다
 */
public final class PersistentVector extends AbstractPersistentList implements ReadOnlyList {
    public static final Companion companion = new Companion();
    /**
     * Shared empty instance returned by getEmpty and by Companion.getEmpty.
     */
    private static final PersistentVector EMPTY = new PersistentVector(new Object[0]);
    private final Object[] buffer;

    @Override
    public PersistentListType plusAll(Collection elements) {

        // 넣을수있는 공간이 여유가 있을때 그냥 넣어버린다.
        if (size() + elements.size() <= 32) {
            // Example: 30 elements plus 2 gives a 32-element copy, while plus 3 would make 33 and
            // goes to the builder. copyOf pads the new slots with null, and the loop fills them in
            // iteration order.
            Object[] newBuffer = Arrays.copyOf(buffer, size() + elements.size());
            int size = size();


            Iterator iterator = elements.iterator();
            while (iterator.hasNext()) {
                newBuffer[size] = iterator.next();
                size++;
            }
            return new PersistentVector(newBuffer);
        }
        // 공간이 없으면 builder로 새로 만든다
        PersistentListType.Builder builder = builder();
        builder.addAll(elements);
        return builder.build();
    }

    @Override
    public int size2() {
        return buffer.length;
    }


    public static final PersistentVector getEmpty() {
        return EMPTY;
    }


    public PersistentVector(Object[] buffer) {
        this.buffer = buffer;
        // The array is kept as given, not copied, so callers must not change it afterwards; its
        // length is checked against 32.
        Assertions.assertTrue(buffer.length <= 32);
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, size());
        return buffer[index];
    }

    @Override
    public int indexOf(Object element) {
        return ArraySearch.indexOf(this.buffer, element);
    }

    @Override
    public PersistentListType.Builder builder() {
        return new PersistentVectorBuilder(this, null, buffer, 0);

    }

    @Override
    public int lastIndexOf(Object element) {
        return ArraySearch.lastIndexOf(this.buffer, element);
    }

    @Override
    public ListIterator listIterator(int index) {
        // Valid start positions run from 0 to size inclusive, unlike get, which needs 0 to size −
        // 1.
        IndexChecks.checkPositionIndex(index, size());
        return new BufferListIterator(buffer, index, size());

    }

    public static final class Companion {

        private Companion() {
        }

        public final PersistentVector getEmpty() {
            return PersistentVector.getEmpty();
        }
    }
}

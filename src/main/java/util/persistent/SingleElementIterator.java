/*
 * Iterates a list of exactly one element. Because size is 1, the cursor is 0 or 1, and next and
 * previous both return that element.
 */
package util.persistent;

/**
 * 단일 원소를 순회하는 list iterator
 */
public final class SingleElementIterator extends RangeListIterator {

    private final Object element;


    public SingleElementIterator(Object element,int index) {
        super(index, 1); 
        this.element = element;
    }

    @Override
    public Object next() {
        checkHasNext();
        setIndex(getIndex()+1);
        return element;

    }

    @Override
    public Object previous() {
        checkHasPrevious();
        setIndex(getIndex()-1);
        return element;

    }
}

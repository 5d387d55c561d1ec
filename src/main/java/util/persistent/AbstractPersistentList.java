/*
 * Gives persistent lists shared behaviour built on a few members that subclasses provide. plusAll
 * copies the elements through builder(), contains and containsAll go through indexOf, and
 * iteration delegates to listIterator(index) starting at 0.
 */
package util.persistent;

import collections.BaseList;
import immutable.PersistentListType;
import immutable.ReadOnlyList;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public abstract class AbstractPersistentList extends BaseList implements PersistentListType {

  @Override
  public PersistentListType plusAll(Collection elements) {
        PersistentListType.Builder builder = builder();
        builder.addAll(elements);
        return builder.build();

    }

  @Override
  public boolean contains(Object element) {
        return indexOf(element) != -1;
    }

  @Override
  public boolean containsAll(Collection elements) {
        // An empty collection counts as contained in any list.
        if (elements.isEmpty()) return true;
        for (Object element : elements) {
            if (!contains(element)) return false;
        }
        return true;
    }

  @Override
  public ReadOnlyList subList(int fromIndex, int toIndex) {
        return PersistentListType.Defaults.subList(this, fromIndex, toIndex);
    }

  @Override
  public Iterator iterator() {
        // The plain iterator is the list iterator from position 0, so the subclass's
        // listIterator(int) defines all iteration.
        return listIterator();
    }

  @Override
  public ListIterator listIterator() {
        return listIterator(0);
    }

}

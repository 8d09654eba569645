package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList2 extends BaseImmutableCollection implements List, RandomAccess {
    public static final ImmutableListIterator EMPTY = new ImmutableListIterator(ArrayImmutableList.EMPTY_LIST, 0);

    public static ArrayImmutableList construct(int i, Object[] objArr) {
        if (i == 0) {
            return ArrayImmutableList.EMPTY_LIST;
        }
        return new ArrayImmutableList(objArr, i);
    }

    public static ListBuilder builder() {
        return new ListBuilder(4);
    }

    public static ImmutableList2 copyOf(Iterable iterable) {
        iterable.getClass();
        if (iterable instanceof Collection) {
            return copyOfCollection((Collection) iterable);
        }
        Iterator it = iterable.iterator();
        if (!it.hasNext()) {
            return ArrayImmutableList.EMPTY_LIST;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return of(next);
        }
        ListBuilder listBuilder = new ListBuilder(4);
        listBuilder.add(next);
        while (it.hasNext()) {
            listBuilder.add(it.next());
        }
        return listBuilder.build();
    }

    public static ImmutableList2 copyOfCollection(Collection collection) {
        if (collection instanceof BaseImmutableCollection) {
            ImmutableList2 list = ((BaseImmutableCollection) collection).asList();
            if (list.isPartialView()) {
                Object[] objArr = list.toArray(BaseImmutableCollection.EMPTY_ARRAY);
                list = construct(objArr.length, objArr);
            }
            return list;
        }
        Object[] objArr = collection.toArray();
        ArrayChecks.checkElementsNotNull(objArr.length, objArr);
        return construct(objArr.length, objArr);
    }

    public static ArrayImmutableList copyOfArray(Object[] objArr) {
        if (objArr.length == 0) {
            return ArrayImmutableList.EMPTY_LIST;
        }
        Object[] copy = (Object[]) objArr.clone();
        ArrayChecks.checkElementsNotNull(copy.length, copy);
        return construct(copy.length, copy);
    }

    public static ArrayImmutableList of(Long l, Long l2, Long l3, Long l4, Long l5) {
        Object[] objArr = {l, l2, l3, l4, l5};
        ArrayChecks.checkElementsNotNull(5, objArr);
        return construct(5, objArr);
    }

    public static ArrayImmutableList of(Object obj) {
        Object[] objArr = {obj};
        ArrayChecks.checkElementsNotNull(1, objArr);
        return construct(1, objArr);
    }

    public static ArrayImmutableList of(Object obj, Object obj2) {
        Object[] objArr = {obj, obj2};
        ArrayChecks.checkElementsNotNull(2, objArr);
        return construct(2, objArr);
    }

    public static ArrayImmutableList of(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, Object... objArr) {
        Checks.checkArgument("the total number of elements must fit in an int", objArr.length <= 2147483635);
        int length = objArr.length + 12;
        Object[] objArr2 = new Object[length];
        objArr2[0] = str;
        objArr2[1] = str2;
        objArr2[2] = str3;
        objArr2[3] = str4;
        objArr2[4] = str5;
        objArr2[5] = str6;
        objArr2[6] = str7;
        objArr2[7] = str8;
        objArr2[8] = str9;
        objArr2[9] = str10;
        objArr2[10] = str11;
        objArr2[11] = str12;
        System.arraycopy(objArr, 0, objArr2, 12, objArr.length);
        ArrayChecks.checkElementsNotNull(length, objArr2);
        return construct(length, objArr2);
    }

    @Override // java.util.List
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override // unnamed.BaseImmutableCollection
    public final ImmutableList2 asList() {
        return this;
    }

    @Override // unnamed.BaseImmutableCollection
    public int copyIntoArray(int i, Object[] objArr) {
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            objArr[i + i2] = get(i2);
        }
        return i + size;
    }

    @Override // java.util.List
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof List) {
                List list = (List) obj;
                int size = size();
                if (size == list.size()) {
                    if (list instanceof RandomAccess) {
                        for (int i = 0; i < size; i++) {
                            if (!PreconditionUtils.equal(get(i), list.get(i))) {
                                return false;
                            }
                        }
                        return true;
                    }
                    return IteratorUtils.elementsEqual(iterator(), list.iterator());
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override // java.util.List
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = ~(~((i * 31) + get(i2).hashCode()));
        }
        return i;
    }

    @Override // java.util.List
    public int indexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.lang.Iterable
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override // unnamed.BaseImmutableCollection
    public final ReadOnlyIterator readOnlyIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final ImmutableListIterator listIterator(int i) {
        Checks.checkPositionIndex(i, size());
        if (isEmpty()) {
            return EMPTY;
        }
        return new ImmutableListIterator(this, i);
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    public ImmutableList2 reverse() {
        if (size() <= 1) {
            return this;
        }
        return new ReversedImmutableList(this);
    }

    @Override // java.util.List
    public ImmutableList2 subList(int i, int i2) {
        Checks.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return ArrayImmutableList.EMPTY_LIST;
        }
        return new SubImmutableList(this, i, i3);
    }
}

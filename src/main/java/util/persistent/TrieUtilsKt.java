package util.persistent;

import immutable.PersistentListType;

/**
 * trie로 구현된 자료구조를 위한 유틸리티 함수를 포함한 파일입니다.
 */
public abstract class TrieUtilsKt {
    /**
     * shift 단계에서 index가 가리키는 slot(0~31)을 구합니다.
     */
    public static final int indexAtShift(int index, int shift) {
        // For example, index 70 at shift 5 gives (70 >> 5) & 31 = 2.
        return (index >> shift) & 0x1f;

    }

    /**
     * {@link PersistentVector#getEmpty()} 같습니다.
     */
    public static final PersistentListType emptyVector() {
        return PersistentVector.companion.getEmpty();

    }

    /**
     * size개의 원소 중 trie에 들어가는 원소의 수(32의 배수)입니다. 나머지 원소는 tail에 있습니다.
     */
    public static final int tailOffset(int size) {
        // Size 33 gives 32 and size 64 gives 32, but size 32 gives 0, so a full last block of 32
        // stays in the tail.
        return (size - 1) & ~0x1f;
    }
}

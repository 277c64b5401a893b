/*
 * Orders index entries by letter. "#" and null letters sort last and count as equal to each other;
 * all other letters follow String order.
 */
package quaralix.esaisj.basic_ui.azlist;

import java.util.Comparator;

/**
 * 按首字母排序，"#" 排在最后
 */
public class LettersComparator<T> implements Comparator<AZItemEntity<T>> {

    @Override
    public int compare(AZItemEntity<T> left, AZItemEntity<T> right) {
        String l = left.getSortLetters() == null ? "#" : left.getSortLetters();
        String r = right.getSortLetters() == null ? "#" : right.getSortLetters();
        if (l.equals(r)) {
            return 0;
        }
        if ("#".equals(l)) {
            return 1;
        }
        if ("#".equals(r)) {
            return -1;
        }
        // compareTo is case-sensitive, so "a" sorts after "Z".
        return l.compareTo(r);
    }
}

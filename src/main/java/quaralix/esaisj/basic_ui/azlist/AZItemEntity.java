/*
 * Plain holder that pairs a list value with its index letter. Both fields start as null, and
 * LettersComparator sorts a null letter as #.
 */
package quaralix.esaisj.basic_ui.azlist;

/**
 * 字母索引列表的一项：值与其首字母（A-Z 或 #）
 */
public class AZItemEntity<T> {

    private T value;
    private String sortLetters;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}

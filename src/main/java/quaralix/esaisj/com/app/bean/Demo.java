/*
 * Declares an empty public class with no fields or methods.
 */
package quaralix.esaisj.com.app.bean;

public class Demo {
}

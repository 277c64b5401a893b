/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package quaralix.esaisj.com.app.bean;

public class GetSameOrder {
}

/*
 * Declares an empty class with no members, so instances hold no data.
 */
package quaralix.esaisj.com.app.bean;

public class GetTenMapResult {
}

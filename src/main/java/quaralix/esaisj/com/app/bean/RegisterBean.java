/*
 * Declares nothing of its own, so it has exactly LoginBean's fields and behavior under another
 * type name.
 */
package quaralix.esaisj.com.app.bean;

public class RegisterBean extends LoginBean {

}

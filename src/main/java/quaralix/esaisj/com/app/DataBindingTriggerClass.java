/*
 * Empty class with no fields or methods, so it adds no runtime behavior.
 */
package quaralix.esaisj.com.app;

public class DataBindingTriggerClass {
}

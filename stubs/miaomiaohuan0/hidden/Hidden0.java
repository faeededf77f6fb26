/*
 * Stand-in for the protector runtime's hidden-string initializer of MainActivity. It decodes nothing.
 */
package miaomiaohuan0.hidden;

public class Hidden0 {
    public static void special_clinit_1_00(Class<?> clazz) {
    }
}

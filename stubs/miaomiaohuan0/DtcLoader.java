/*
 * Stand-in for the protector runtime's loader, which registers MainActivity's native method bodies from a native
 * library that is not here. It registers and decodes nothing.
 */
package miaomiaohuan0;

public class DtcLoader {
    public static void registerNativesForClass(int index, Class<?> clazz) {
    }
}

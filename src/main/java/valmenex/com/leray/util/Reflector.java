/*
 * Calls a method by name on an object through reflection, searching the object's class and then
 * its superclasses, and turns any failure into null.
 */
package valmenex.com.leray.util;

import java.lang.reflect.Method;

public class Reflector {

    /**
     * Pairs an argument value with the parameter type to match, so int.class can be requested for
     * a boxed Integer value.
     */
    public static class TypedObject {
        private Object obj;
        private Class<?> clazz;

        public TypedObject(Object obj, Class<?> clazz) {
            this.obj = obj;
            this.clazz = clazz;
        }
    }

    /**
     * 执行方法后不抛出异常.
     *
     * @param obj        target object
     * @param methodName method name
     * @param args       parameter list
     */
    public static Object invokeMethodExceptionSafe(Object obj, String methodName, TypedObject... args) {
        Object[] callArgs = null;
        Class<?>[] argsClass = null;
        if (args != null && args.length > 0) {
            callArgs = new Object[args.length];
            argsClass = new Class<?>[args.length];
            for (int i = 0; i < args.length; i++) {
                callArgs[i] = args[i].obj;
                argsClass[i] = args[i].clazz;
            }


        }

        Method method = null;
        Class<? extends Object> clazz = obj.getClass();
        // getDeclaredMethod needs exact parameter types and sees one class's own methods, private
        // ones included, so each class is tried in turn, stopping before Object.
        do {
            method = getMethod(clazz, methodName, argsClass);
            if (method != null) {
                break;
            }
            clazz = clazz.getSuperclass();
        } while (clazz != Object.class);

        if (method != null) {
            try {
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                return method.invoke(obj, callArgs);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    private static Method getMethod(final Class<?> clazz, final String methodName, final Class<?>... paramType) {
        try {
            return clazz.getDeclaredMethod(methodName, paramType);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

}

// Stand-in for dexmaker's ProxyBuilder under its obfuscated name (com.android.dx.stock.ProxyBuilder):
// it generates a subclass as dex at run time, which this JVM host cannot load, so building a proxy fails.
package oo00O0oO.o00Oo0O0.oO0Oo00o;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class oO0Oo0Oo {

    private oO0Oo0Oo() {
    }

    /** A proxy builder for a base class: its dex cache folder and call handler, then the build. */
    public static final class oOOoo0O0 {
        private final Class<?> baseClass;
        public File ooO0O0OO_3;
        public InvocationHandler oOOoo0O0_3;

        public oOOoo0O0(Class<?> baseClass) {
            this.baseClass = baseClass;
        }

        public Object o0oo0oo() {
            if (baseClass == null) {
                throw new IllegalArgumentException("baseClass == null");
            }
            if (oOOoo0O0_3 == null) {
                throw new IllegalArgumentException("handler == null");
            }
            throw new UnsupportedOperationException("no dex class generation on this host: " + baseClass.getName());
        }

        /** The name of the generated method that calls {@code method}'s super implementation. */
        public static String oOOoo0O0(Method method) {
            String returnType = method.getReturnType().getName().replace('.', '_').replace('[', '_').replace(';', '_');
            return "super$" + method.getName() + "$" + returnType;
        }
    }
}

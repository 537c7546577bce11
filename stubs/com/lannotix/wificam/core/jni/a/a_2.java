// Stand-in for the Lannotix Wi-Fi camera SDK (obfuscated result parser com.lannotix.wificam.core.jni.a.a, as a_2):
// the native calls answer "<code>" or "<code>:<value>"; 0 is success, and an error code throws its exception
// (1 j, 2 l, 3 x, 4 c, 5 d, 6 f, 7 n, 8 g, 9 i, 10 u, 11 ac).
package com.lannotix.wificam.core.jni.a;

import com.lannotix.wificam.a.a.ac;
import com.lannotix.wificam.a.a.c;
import com.lannotix.wificam.a.a.d;
import com.lannotix.wificam.a.a.f;
import com.lannotix.wificam.a.a.g;
import com.lannotix.wificam.a.a.i;
import com.lannotix.wificam.a.a.j;
import com.lannotix.wificam.a.a.l;
import com.lannotix.wificam.a.a.n;
import com.lannotix.wificam.a.a.u;
import com.lannotix.wificam.a.a.x;

public final class a_2 {
    private a_2() {
    }

    /** The value of a successful answer. */
    public static String a(String result) throws Exception {
        int colon = result.indexOf(':');
        int code = Integer.parseInt(colon < 0 ? result : result.substring(0, colon));
        String value = colon < 0 ? "" : result.substring(colon + 1);
        switch (-code) {
            case 0:
                return value;
            case 1:
                throw new j(value);
            case 2:
                throw new l(value);
            case 3:
                throw new x(value);
            case 4:
                throw new c(value);
            case 5:
                throw new d(value);
            case 6:
                throw new f(value);
            case 7:
                throw new n(value);
            case 8:
                throw new g(value);
            case 9:
                throw new i(value);
            case 10:
                throw new u(value);
            case 11:
                throw new ac(value);
            default:
                throw new IllegalStateException("unknown result " + result);
        }
    }

    /** The number a successful answer carries. */
    public static int b(String result) throws Exception {
        return Integer.parseInt(a(result));
    }

    /** True for a successful answer. */
    public static boolean c(String result) throws Exception {
        a(result);
        return true;
    }
}

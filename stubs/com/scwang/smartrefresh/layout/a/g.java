// Stand-in for SmartRefreshLayout 1.0.x (obfuscated api.RefreshKernel, com.scwang.smartrefresh.layout.a.g).
package com.scwang.smartrefresh.layout.a;

public interface g {
    /** The current spinner: how far the content is pulled, down positive, up negative. */
    int c();
}

// Stand-in for the GDT ad SDK's (com.qq.e) IOutApp interface, which no package registry serves.
package com.qq.e.base;

public interface IOutApp {
    void goBack();

    int priority();
}

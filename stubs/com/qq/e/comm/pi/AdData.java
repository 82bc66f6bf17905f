// Stand-in for the GDT ad SDK's (com.qq.e) AdData, which no package registry serves: what an express ad shows.
package com.qq.e.comm.pi;

public interface AdData {
    /** 2: a video ad. */
    int getAdPatternType();
}

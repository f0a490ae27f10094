/*
 * Defines the two callbacks that PortalRequest posts to the UI thread; exactly one of them runs
 * for each execute().
 */
package com.zx.yinshuabaozhuangjixie2017030100006.base.util;

/**
 * Receives the end of a portal request on the main thread; the tag tells the requests apart.
 */
public interface RequestListener {

    void onRequestSuccess(int requestTag);

    void onRequestFailure(String message, int requestTag);
}

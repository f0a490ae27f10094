/*
 * Is the element type that Gson fills from portal replies. toString joins title and summary with
 * two spaces, e.g. "A  B", and prints "null" for a missing part.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.entity;

/**
 * An item of the portal's lists: a title and its summary.
 */
public class PortalItem {

    public String title;
    public String summary;

    @Override
    public String toString() {
        return title + "  " + summary;
    }
}

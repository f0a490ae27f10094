/*
 * Carries the portal's version reply. It is Serializable so UpdateHelper can store it in fragment
 * arguments.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.entity;

import java.io.Serializable;

/**
 * The portal's newest version of the app.
 */
public class VersionInfo implements Serializable {

    /**
     * Compared with the installed versionCode; only a larger number counts as newer.
     */
    public int versionCode;
    public String versionName;
    public String description;
    public String downloadUrl;
}

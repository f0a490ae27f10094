/*
 * Fixes a PortalRequest to the versionCheck act as a GET with no extra parameters.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.base.util;

import com.zx.yinshuabaozhuangjixie2017030100006.entity.VersionInfo;

/**
 * Asks the portal for the newest version of the app; tag 0.
 */
public class VersionCheckRequest extends PortalRequest<VersionInfo> {

    public VersionCheckRequest(RequestListener listener) {
        super(listener, 0, VersionInfo.class, "versionCheck", "", null);
    }

    public VersionInfo getVersionInfo() {
        // Null until the success callback has run; after a failure it stays null.
        return getResult();
    }
}

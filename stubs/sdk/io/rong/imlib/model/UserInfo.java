/*
 * Stand-in for the RongIM chat SDK's user record: an id, a display name and a portrait address,
 * as kept in RongIM's user-info cache.
 */
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private final String userId;
    private final String name;
    private final Uri portraitUri;

    public UserInfo(String id, String name, Uri portrait) {
        this.userId = id;
        this.name = name;
        this.portraitUri = portrait;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }
}

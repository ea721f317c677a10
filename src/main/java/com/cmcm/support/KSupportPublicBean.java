package com.cmcm.support;

/**
 * Public fields supplied as a bean instead of (or next to) ISupportContext.getPublicData; sent
 * with every batch as the client's auto public data.
 */
public class KSupportPublicBean {
    private final String mData;

    public KSupportPublicBean(String aData) {
        mData = aData;
    }

    public String toInfocString() {
        // Returned exactly as given, so the caller supplies a ready infoc row; may be null.
        return mData;
    }
}

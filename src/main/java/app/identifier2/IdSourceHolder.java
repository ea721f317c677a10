package app.identifier2;

import common.ViewAdapters;

/**
 * Exposes the ViewAdapters instance held by the implementer.
 */
public interface IdSourceHolder {
    ViewAdapters getViewAdapters();
}

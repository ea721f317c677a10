/*
 * Exposes a kotlin.Lazy value through a single getter.
 */
package app.identifier2;

import kotlin.Lazy;

public interface IdSourceHolder {
    Lazy getViewAdapters();
}

package app.identifier2;

/**
 * Gives access to an OaidProvider through a single getter.
 */
public interface OaidProviderHolder {
    OaidProvider getOaidProvider();
}

/*
 * Lists the translation back ends; BD_TRANSLATE is asserted non-null before the shared API helper
 * is set up.
 */
package app.translate;

public enum TranslateApiType {
    BD_TRANSLATE,
    MXN;

    TranslateApiType() {
    }
}

package common;

/**
 * Callback object handed to another module; kind tells which of its owner's callbacks it stands
 * for, owner is the object it acts for.
 */
public final class CallbackHolder {
    public final Object owner;
    public final int kind;

    public CallbackHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}

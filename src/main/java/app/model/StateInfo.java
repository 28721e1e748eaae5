package app.model;

public final class StateInfo {
    public final int lockType;
    public final boolean locked;
    public final int level;

    /**
     * All fields are final and set only here; the argument c is stored as level.
     */
    public StateInfo(int lockType, boolean locked, int c) {
        this.lockType = lockType;
        this.locked = locked;
        this.level = c;
    }
}

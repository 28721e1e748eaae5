package app.model;

public final class StateInfo {
    public final int lockType;
    public final boolean locked;
    public final int level;

    /**
     * All fields are final and set only here.
     */
    public StateInfo(int lockType, boolean locked, int level) {
        this.lockType = lockType;
        this.locked = locked;
        this.level = level;
    }
}

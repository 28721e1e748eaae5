package gdt;

/** A GDT reward ad; its handler hears the reward. */
public final class RewardAdHolder extends AdHolder {
}

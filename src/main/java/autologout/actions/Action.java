/*
 * The runner calls start once, then tick each client tick until it returns true; toJson's keys
 * must match what ActionRunner.load reads.
 */
package autologout.actions;

import com.google.gson.JsonObject;

/**
 * One step of the list that runs after a reconnect.
 */
public abstract class Action {
    public abstract String getType();
    public abstract String getLabel();
    public abstract void start();
    /** Returns true when the action is done and the next one may start. */
    public abstract boolean tick();
    public abstract JsonObject toJson();
}

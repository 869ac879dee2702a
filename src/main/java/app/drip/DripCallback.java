package app.drip;

/**
 * Callback the drip editor hands out; it carries no calls of its own.
 */
public interface DripCallback {
}

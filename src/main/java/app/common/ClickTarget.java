package app.common;

/**
 * A click handled by its target; see SwitchClickListener.
 */
public interface ClickTarget {
    void handleClick();
}

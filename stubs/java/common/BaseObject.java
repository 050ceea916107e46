package common;

/**
 * STAND-IN for the ad SDK's base object.
 */
public class BaseObject {
}

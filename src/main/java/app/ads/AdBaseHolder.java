/*
 * Declares an empty subclass of common.BaseObject that adds no members.
 */
package app.ads;

public class AdBaseHolder extends common.BaseObject {
}

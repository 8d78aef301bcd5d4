// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), written for this app; it holds only the members the app calls.
package me.yokeyword.fragmentation;

/**
 * Marks the fragments that {@link SupportActivity} loads, shows, hides and finds.
 */
public interface ISupportFragment {
}

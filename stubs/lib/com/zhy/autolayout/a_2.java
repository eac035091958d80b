// Stand-in for the AutoLayout library (com.zhy.autolayout): small working replacement written from the app's calls.
// a_2 is the short name the app uses for AutoLayoutInfo.
package com.zhy.autolayout;

/** Auto layout info read from a view's attributes; this stand-in scales nothing, so it holds nothing. */
public class a_2 {
}

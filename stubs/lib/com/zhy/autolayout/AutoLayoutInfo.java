// Stand-in for the AutoLayout library (com.zhy.autolayout): small working replacement written from the app's calls.
package com.zhy.autolayout;

/** Auto layout info read from a view's attributes; this stand-in scales nothing, so it holds nothing. */
public class AutoLayoutInfo {
}

package com.example.mtw;

/**
 * Attribute set read by customview.OptionalLayout: declare-styleable "FreeFrameLayout" in
 * res/values/customview.xml. Index 0 is the float aspectRatio, index 1 the int designBy.
 */
public final class FrameLayoutStyleable {

    public static final int[] FreeFrameLayout = R.styleable.FreeFrameLayout;

    private FrameLayoutStyleable() {
    }
}

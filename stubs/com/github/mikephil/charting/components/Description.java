// Stand-in for MPAndroidChart (not served here): chart description; only its settings are kept. Written from this project's callers.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}

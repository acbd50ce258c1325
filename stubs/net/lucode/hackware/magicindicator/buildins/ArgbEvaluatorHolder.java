// Stand-in for MagicIndicator's colour blend helper.
package net.lucode.hackware.magicindicator.buildins;

public final class ArgbEvaluatorHolder {

    private ArgbEvaluatorHolder() {
    }

    /** The colour fraction of the way from startColor to endColor, each ARGB channel blended on its own. */
    public static int eval(float fraction, int startColor, int endColor) {
        int a = blend(fraction, startColor >>> 24, endColor >>> 24);
        int r = blend(fraction, (startColor >> 16) & 0xff, (endColor >> 16) & 0xff);
        int g = blend(fraction, (startColor >> 8) & 0xff, (endColor >> 8) & 0xff);
        int b = blend(fraction, startColor & 0xff, endColor & 0xff);
        return a << 24 | r << 16 | g << 8 | b;
    }

    private static int blend(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}

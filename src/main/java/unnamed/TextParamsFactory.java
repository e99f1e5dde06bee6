package unnamed;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class TextParamsFactory {
    /**
     * Returns a new builder on each call. PrecomputedText requires API level 28.
     */
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
       return new PrecomputedText.Params.Builder(paint);
    }

}

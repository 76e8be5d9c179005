// Stand-in for net.lucode.hackware.magicindicator.MagicIndicator (hackware1993/MagicIndicator, not served):
// only the view itself, inflated from layouts. The titles inside it are built by ui.MagicIndicatorHelper.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
